package jbcl.data.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A molecular structure: its chains, in the order they were added.
 */
public class Structure implements Serializable {

	private final static long serialVersionUID = 1L;

	public final String code;
	private final List<Chain> chains = new ArrayList<Chain>();
	/**
	 * chainsAdded keeps every chain ever added, so keepResidues can bring back a chain that an
	 * earlier selection dropped from chains.
	 */
	private final List<Chain> chainsAdded = new ArrayList<Chain>();

	public Structure(String code) {
		this.code = code;
	}

	public void addChain(Chain chain) {
		chains.add(chain);
		// Both lists get the chain, so it counts for later selections too.
		chainsAdded.add(chain);
	}

	/** The first chain of the given id, or null */
	public Chain getChain(char chainId) {
		// When two chains share an id, the first added wins.
		for (Chain c : chains)
			if (c.chainId == chainId)
				return c;
		return null;
	}

	public Chain[] getChainsArray() {
		return chains.toArray(new Chain[chains.size()]);
	}

	public List<ProteinChain> getProteinChains() {
		List<ProteinChain> proteins = new ArrayList<ProteinChain>();
		for (Chain c : chains)
			if (c instanceof ProteinChain)
				proteins.add((ProteinChain) c);
		return proteins;
	}

	/** The residues of all chains */
	public List<Residue> getResidues() {
		List<Residue> residues = new ArrayList<Residue>();
		// Only listed chains count, so residues of dropped chains are left out.
		for (Chain c : chains)
			residues.addAll(c.residues);
		return residues;
	}

	public PdbAtom[] getAtomsArray() {
		List<PdbAtom> atoms = new ArrayList<PdbAtom>();
		for (Residue r : getResidues())
			atoms.addAll(r.getAtoms());
		return atoms.toArray(new PdbAtom[atoms.size()]);
	}

	/** The alpha carbons of the residues that have one */
	public PdbAtom[] getCaAtomsArray() {
		List<PdbAtom> atoms = new ArrayList<PdbAtom>();
		// getCaResiduesArray keeps only residues that have a CA, so no null enters this array.
		for (AAResidue r : getCaResiduesArray())
			atoms.add(r.getCa());
		return atoms.toArray(new PdbAtom[atoms.size()]);
	}

	/** The amino acid residues of all chains */
	public AAResidue[] getAAResiduesArray() {
		List<AAResidue> residues = new ArrayList<AAResidue>();
		for (Residue r : getResidues())
			if (r instanceof AAResidue)
				residues.add((AAResidue) r);
		return residues.toArray(new AAResidue[residues.size()]);
	}

	/** The amino acid residues that have an alpha carbon */
	public AAResidue[] getCaResiduesArray() {
		List<AAResidue> residues = new ArrayList<AAResidue>();
		for (AAResidue r : getAAResiduesArray())
			if (r.getCa() != null)
				residues.add(r);
		return residues.toArray(new AAResidue[residues.size()]);
	}

	/**
	 * Keeps, out of every residue that the chains were given, those that the rule selects; the
	 * chains left without residues are no longer listed.
	 */
	public void keepResidues(Predicate<Residue> rule) {
		// chains is rebuilt from chainsAdded, so the result does not depend on earlier selections.
		chains.clear();
		for (Chain c : chainsAdded) {
			c.keepResidues(rule);
			// Chains left empty stay in chainsAdded, so a later selection can list them again.
			if (c.countResidues() > 0)
				chains.add(c);
		}
	}

	/** A copy of this structure that holds copies of its chains */
	@Override
	public Structure clone() {
		Structure copy = new Structure(code);
		// Only listed chains are copied. A chain that a selection dropped is absent from the copy
		// and cannot come back there.
		for (Chain c : chains)
			copy.addChain(c.clone());
		return copy;
	}
}
