package jbcl.data.types;

/**
 * A chain of nucleotides.
 */
public class NucleicChain extends Chain {

	private final static long serialVersionUID = 1L;

	public NucleicChain(char chainId) {
		super(chainId);
	}
}
