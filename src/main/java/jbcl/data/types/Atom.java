package jbcl.data.types;

import jbcl.data.dict.AtomType;

/**
 * An atom: a point with a serial number (its id), a name and a chemical element.
 */
public class Atom extends Vector3D implements Comparable<Atom> {

	private final static long serialVersionUID = 1L;

	/** The four-character name, as in PDB files */
	public String atomName = " CA ";
	public AtomType atomType = AtomType.C;

	public Atom() {
	}

	public Atom(int serial, String atomName, AtomType atomType, double x, double y, double z) {
		super(serial, x, y, z);
		this.atomName = atomName;
		this.atomType = atomType;
	}

	/** Orders atoms by their serial numbers; returns -1, 0 or 1 */
	@Override
	public int compareTo(Atom atom) {
		return Integer.compare(id, atom.id);
	}

	@Override
	public Atom clone() {
		return (Atom) super.clone();
	}
}
