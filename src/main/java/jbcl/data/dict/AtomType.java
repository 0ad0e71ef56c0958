package jbcl.data.dict;

/**
 * Chemical elements of the atoms found in biomolecular structures.
 */
public enum AtomType {
	H, C, N, O, P, S, MG
}
