package jbcl.data;

import jbcl.util.Key;

/**
 * Keys of the metadata that describe a biological sequence or structure.
 */
public enum Keywords implements Key {
	PDB_CODE, METHOD, CHAIN_CODE, START_RES, END_RES;

	public String describe() {
		return name();
	}

	public Keywords[] getValues() {
		return values();
	}
}
