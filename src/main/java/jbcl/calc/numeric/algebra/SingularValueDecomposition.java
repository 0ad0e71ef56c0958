package jbcl.calc.numeric.algebra;

/**
 * The singular value decomposition A = U S V^T of a matrix, as returned by Matrix.svd().
 */
public class SingularValueDecomposition {

	private final org.apache.commons.math3.linear.SingularValueDecomposition decomposition;

	/**
	 * Package-private, so only Matrix.svd() builds it.
	 */
	SingularValueDecomposition(org.apache.commons.math3.linear.SingularValueDecomposition decomposition) {
		this.decomposition = decomposition;
	}

	/** The matrix of right singular vectors, one vector per column */
	public Matrix getV() {
		// Each call wraps a new array of the entries of V.
		return new Matrix(decomposition.getV().getData());
	}
}
