package jbcl.calc.numeric.algebra;

import java.util.logging.Logger;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.EigenDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * Orthonormalises a set of vectors given as the columns of an array.
 */
public class Orthonorm {

	private final static double TOLERANCE = 1e-12;
	private final static Logger logger = Logger.getLogger(Orthonorm.class.getName());

	private final double[][] vectors;

	/** The vectors to orthonormalise are the columns of the given array, which is not modified */
	public Orthonorm(double[][] vectors) {
		this.vectors = vectors;
	}

	/** The length of each vector */
	public int nRows() {
		return vectors.length;
	}

	/** The number of vectors */
	public int nColumns() {
		return vectors[0].length;
	}

	/**
	 * Gram-Schmidt orthonormalisation, column by column in input order. A column that depends
	 * linearly on the previous ones is logged and left as zero.
	 * @return a new array whose columns are the orthonormal vectors
	 */
	public double[][] GramSchmidtProcess() {
		int rows = nRows(), columns = nColumns();
		double[][] u = new double[rows][columns];
		for (int j = 0; j < columns; j++) {
			for (int i = 0; i < rows; i++)
				u[i][j] = vectors[i][j];
			for (int k = 0; k < j; k++) {
				double projection = 0.0;
				for (int i = 0; i < rows; i++)
					projection += u[i][k] * u[i][j];
				for (int i = 0; i < rows; i++)
					u[i][j] -= projection * u[i][k];
			}
			double norm = 0.0;
			for (int i = 0; i < rows; i++)
				norm += u[i][j] * u[i][j];
			norm = Math.sqrt(norm);
			// TOLERANCE is absolute, so whether a column counts as dependent depends on the scale
			// of the input.
			if (norm < TOLERANCE) {
				logger.warning("Column " + j + " depends linearly on the previous ones");
				// Dividing by infinity zeroes the column, so later columns lose nothing when
				// projected on it.
				norm = Double.POSITIVE_INFINITY;
			}
			for (int i = 0; i < rows; i++)
				u[i][j] /= norm;
		}
		return u;
	}

	/**
	 * Lowdin's symmetric orthonormalisation A S^(-1/2), where the columns of A are the input vectors
	 * scaled to unit length and S = A^T A is their overlap matrix. The result does not depend on the
	 * order of the columns.
	 * @return a new array whose columns are the orthonormal vectors
	 */
	public double[][] LowdinProcess() {
		// This constructor copies the array, so the input stays as it is.
		RealMatrix a = new Array2DRowRealMatrix(vectors);
		for (int j = 0; j < nColumns(); j++)
			a.setColumnVector(j, a.getColumnVector(j).unitVector());
		// S is symmetric, so S = V D V^T and S^(-1/2) = V D^(-1/2) V^T.
		EigenDecomposition overlap = new EigenDecomposition(a.transpose().multiply(a));
		double[] eigenvalues = overlap.getRealEigenvalues();
		RealMatrix inverseRoot = overlap.getV().copy();
		for (int k = 0; k < eigenvalues.length; k++) {
			if (eigenvalues[k] < TOLERANCE)
				logger.warning("The vectors are linearly dependent: overlap eigenvalue " + eigenvalues[k]);
			// Scales column k of V by 1/sqrt(λk); the warning above does not stop this. Example:
			// two unit vectors with overlap s give λ = 1 ± s.
			inverseRoot.setColumnVector(k, inverseRoot.getColumnVector(k).mapDivide(Math.sqrt(eigenvalues[k])));
		}
		return a.multiply(inverseRoot.multiply(overlap.getVT())).getData();
	}
}
