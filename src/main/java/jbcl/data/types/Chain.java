package jbcl.data.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A chain of residues. Besides the residues it holds now, it remembers every residue that was
 * added to it, so that a residue selection can be made again from all of them.
 */
public class Chain implements Serializable, Cloneable {

	private final static long serialVersionUID = 1L;

	public final char chainId;
	List<Residue> residues = new ArrayList<Residue>();
	private List<Residue> residuesAdded = new ArrayList<Residue>();

	public Chain(char chainId) {
		this.chainId = chainId;
	}

	public void addResidue(Residue residue) {
		residues.add(residue);
		residuesAdded.add(residue);
		residue.chainId = chainId;
	}

	public void removeResidue(Residue residue) {
		residues.remove(residue);
		residuesAdded.remove(residue);
	}

	public int countResidues() {
		return residues.size();
	}

	public Residue[] getResiduesArray() {
		return residues.toArray(new Residue[residues.size()]);
	}

	public PdbAtom[] getAtomsArray() {
		List<PdbAtom> atoms = new ArrayList<PdbAtom>();
		for (Residue r : residues)
			atoms.addAll(r.getAtoms());
		return atoms.toArray(new PdbAtom[atoms.size()]);
	}

	/** The alpha carbons of the residues that have one */
	public PdbAtom[] getCaAtomsArray() {
		List<PdbAtom> atoms = new ArrayList<PdbAtom>();
		for (Residue r : residues)
			if (r.getCa() != null)
				atoms.add(r.getCa());
		return atoms.toArray(new PdbAtom[atoms.size()]);
	}

	/** The sequence of the residues with their secondary structure (C for other than amino acids) */
	public Sequence getSequence() {
		StringBuilder sequence = new StringBuilder();
		StringBuilder secondary = new StringBuilder();
		for (Residue r : residues) {
			sequence.append(r.residueType.getChar());
			secondary.append(r instanceof AAResidue ? ((AAResidue) r).ssLetter : 'C');
		}
		return new Sequence(sequence.toString(), secondary.toString());
	}

	/** Keeps, out of every residue ever added, those that the rule selects */
	void keepResidues(Predicate<Residue> rule) {
		residues = new ArrayList<Residue>(residuesAdded);
		residues.removeIf(rule.negate());
	}

	/** A copy of this chain that holds copies of its residues */
	@Override
	public Chain clone() {
		try {
			Chain copy = (Chain) super.clone();
			copy.residues = new ArrayList<Residue>();
			copy.residuesAdded = new ArrayList<Residue>();
			for (Residue r : residues)
				copy.addResidue(r.clone());
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
