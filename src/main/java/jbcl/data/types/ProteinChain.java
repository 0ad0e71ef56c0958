package jbcl.data.types;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of amino acids.
 */
public class ProteinChain extends Chain {

	private final static long serialVersionUID = 1L;

	/**
	 * The id is given to the superclass, which the chain's residues are tied to.
	 */
	public ProteinChain(char chainId) {
		super(chainId);
	}

	/** The amino acid residues of this chain */
	@Override
	public AAResidue[] getResiduesArray() {
		// Residues that are not AAResidue are left out, so the array can be shorter than the
		// chain. Chain order is kept.
		List<AAResidue> aminoAcids = new ArrayList<AAResidue>();
		for (Residue r : residues)
			if (r instanceof AAResidue)
				aminoAcids.add((AAResidue) r);
		return aminoAcids.toArray(new AAResidue[aminoAcids.size()]);
	}
}
