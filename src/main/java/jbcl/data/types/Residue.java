package jbcl.data.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jbcl.data.dict.Monomer;

/**
 * A residue: a monomer of a chain with its atoms, in the order they were added.
 */
public class Residue implements Serializable, Cloneable, Comparable<Residue> {

	private final static long serialVersionUID = 1L;

	/** The residue number */
	public int residueId;
	public Monomer residueType;
	/** Set by the chain that the residue is added to */
	public char chainId = ' ';
	private ArrayList<PdbAtom> atoms = new ArrayList<PdbAtom>();

	public Residue(int residueId, Monomer residueType) {
		this.residueId = residueId;
		this.residueType = residueType;
	}

	public void addAtom(PdbAtom atom) {
		atoms.add(atom);
		// The owner link lets residue selectors judge a single atom. An atom added to a second
		// residue ends up owned by the later one.
		atom.owner = this;
	}

	/** The atoms of this residue; changes to the list change the residue */
	public List<PdbAtom> getAtoms() {
		return atoms;
	}

	public PdbAtom[] getAtomsArray() {
		// A new array on each call; changing it does not change the residue.
		return atoms.toArray(new PdbAtom[atoms.size()]);
	}

	/** The atoms of the given names, in the order asked; names not found are left out */
	public PdbAtom[] getAtomsArray(String... atomNames) {
		List<PdbAtom> found = findAtoms(atomNames);
		return found.toArray(new PdbAtom[found.size()]);
	}

	/** The atoms of the given names, in the order asked; names not found are left out */
	public List<PdbAtom> findAtoms(String[] atomNames) {
		List<PdbAtom> found = new ArrayList<PdbAtom>();
		for (String name : atomNames) {
			PdbAtom atom = findAtom(name);
			if (atom != null)
				found.add(atom);
		}
		return found;
	}

	/** The first atom of the given name, or null */
	public PdbAtom findAtom(String atomName) {
		// Linear scan. When two atoms share a name, the earliest added wins.
		for (PdbAtom atom : atoms)
			if (atom.atomName.equals(atomName))
				return atom;
		return null;
	}

	/** The first atom of the given name, or null */
	public PdbAtom getAtom(String atomName) {
		return findAtom(atomName);
	}

	/** The alpha carbon, or null */
	public PdbAtom getCa() {
		// Names are matched exactly, so the padded four-character form is needed; "CA" would not
		// be found.
		return findAtom(" CA ");
	}

	public int countAtoms() {
		return atoms.size();
	}

	/** Orders residues by their numbers */
	@Override
	public int compareTo(Residue residue) {
		// Only the number counts, so residues of different chains with the same number compare as
		// equal.
		return Integer.compare(residueId, residue.residueId);
	}

	/** A copy of this residue that holds copies of its atoms */
	@Override
	public Residue clone() {
		try {
			Residue copy = (Residue) super.clone();
			// super.clone shares the atom list. A new list with cloned atoms keeps the copy apart,
			// and addAtom makes the copy the owner of each copied atom.
			copy.atoms = new ArrayList<PdbAtom>();
			for (PdbAtom atom : atoms)
				copy.addAtom(atom.clone());
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since this class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
