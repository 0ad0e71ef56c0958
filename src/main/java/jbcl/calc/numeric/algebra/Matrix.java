package jbcl.calc.numeric.algebra;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;

/**
 * A dense real matrix backed by a two-dimensional array, rows first.
 */
public class Matrix {

	private final double[][] array;

	/** A matrix that uses (does not copy) the given array */
	public Matrix(double[][] array) {
		this.array = array;
	}

	/** The array holding this matrix's elements (not a copy) */
	public double[][] getArray() {
		return array;
	}

	/** A new matrix that is the transpose of this one */
	public Matrix transpose() {
		// The row count and the length of the first row set the shape, and all rows are taken as
		// equally long.
		double[][] t = new double[array[0].length][array.length];
		for (int i = 0; i < array.length; i++)
			for (int j = 0; j < array[i].length; j++)
				t[j][i] = array[i][j];
		return new Matrix(t);
	}

	/** The product of this matrix and a column vector */
	public double[] times(double[] vector) {
		double[] result = new double[array.length];
		for (int i = 0; i < array.length; i++)
			for (int j = 0; j < vector.length; j++)
				result[i] += array[i][j] * vector[j];
		return result;
	}

	/** The singular value decomposition of this matrix, A = U S V^T */
	public SingularValueDecomposition svd() {
		return new SingularValueDecomposition(new org.apache.commons.math3.linear.SingularValueDecomposition(
				new Array2DRowRealMatrix(array, false)));
	}
}
