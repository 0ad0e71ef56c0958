/*
 * Computes the density of a multivariate normal distribution. The constructor does all the matrix
 * work once: an LU decomposition supplies the inverse covariance and the determinant for the
 * normalising constant. evaluate then only computes a quadratic form. toStringR writes the mean
 * and covariance as R assignments.
 */
package jbcl.calc.numeric.functions;

import java.util.Locale;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.RealMatrix;

/**
 * The density of a multivariate normal distribution given by its mean vector and covariance
 * matrix.
 */
public class MultivariateNormal {

	private final double[] mean;
	private final double[][] covariance, inverseCovariance;
	private final double normalization;

	public MultivariateNormal(double[] mean, double[][] covariance) {
		this.mean = mean;
		this.covariance = covariance;
		LUDecomposition decomposition = new LUDecomposition(new Array2DRowRealMatrix(covariance));
		// A singular covariance makes the LU solver throw SingularMatrixException here, so
		// construction fails.
		inverseCovariance = decomposition.getSolver().getInverse().getData();
		// With k = mean.length, this is 1/sqrt((2π)^k det Σ); for k = 1 and Σ = [[1]], it is about
		// 0.3989.
		normalization = 1.0 / Math.sqrt(Math.pow(2.0 * Math.PI, mean.length) * decomposition.getDeterminant());
	}

	/** The probability density at x */
	public double evaluate(double[] x) {
		double exponent = 0.0;
		// The double loop forms (x-μ)^T Σ^-1 (x-μ). For k = 1, Σ = 1 and x-μ = 1, the exponent is
		// 1 and the density is about 0.3989*e^-0.5 ≈ 0.242.
		for (int i = 0; i < mean.length; i++)
			for (int j = 0; j < mean.length; j++)
				exponent += (x[i] - mean[i]) * inverseCovariance[i][j] * (x[j] - mean[j]);
		return normalization * Math.exp(-0.5 * exponent);
	}

	/** R commands that define nameAvg (the mean vector) and nameCov (the covariance matrix) */
	public String toStringR(String name) {
		StringBuilder columns = new StringBuilder();
		// Each R vector holds one covariance column, and cbind joins them as columns, which keeps
		// the matrix layout unchanged.
		for (int j = 0; j < mean.length; j++) {
			double[] column = new double[mean.length];
			for (int i = 0; i < mean.length; i++)
				column[i] = covariance[i][j];
			columns.append(j > 0 ? ",\n" : "").append(vectorR(column));
		}
		return name + "Avg<-" + vectorR(mean) + "\n" + name + "Cov<-cbind(" + columns + "\n)";
	}

	private static String vectorR(double[] values) {
		StringBuilder s = new StringBuilder("c(");
		for (int i = 0; i < values.length; i++)
			s.append(i > 0 ? ", " : "").append(String.format(Locale.ENGLISH, "%8.3f", values[i]));
		return s.append(")").toString();
	}
}
