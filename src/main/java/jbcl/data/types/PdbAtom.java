package jbcl.data.types;

import jbcl.data.dict.AtomType;

/**
 * An atom as read from a PDB file, with its occupancy, temperature factor and the residue it
 * belongs to.
 */
public class PdbAtom extends Atom {

	private final static long serialVersionUID = 1L;

	public double occupancy = 1.0;
	public double temperatureFactor = 0.0;
	/** The residue that holds this atom, or null */
	public Residue owner;

	public PdbAtom() {
	}

	public PdbAtom(int serial, double x, double y, double z) {
		super(serial, " CA ", AtomType.C, x, y, z);
	}

	public PdbAtom(int serial, String atomName, AtomType atomType, double x, double y, double z) {
		super(serial, atomName, atomType, x, y, z);
	}

	@Override
	public PdbAtom clone() {
		return (PdbAtom) super.clone();
	}
}
