package jbcl.calc.statistics.kernels;

import jbcl.calc.numeric.functions.FunctionWithDerivative;
import jbcl.calc.numeric.functions.FunctionWithGradient;

/**
 * A multidimensional kernel made as the product of one-dimensional kernels, one per coordinate:
 * K(x) = k(x_1) k(x_2) ... k(x_d).
 */
public class ProductKernel implements FunctionWithGradient {

	private final FunctionWithDerivative kernel;
	private final int dimensions;
	/**
	 * Scratch cell for the one-dimensional derivative, shared by every call on this instance;
	 * clone() makes a new one.
	 */
	private final double[] derivative = new double[1];

	public ProductKernel(FunctionWithDerivative kernel, int dimensions) {
		this.kernel = kernel;
		this.dimensions = dimensions;
	}

	@Override
	public double evaluate(double[] x) {
		double product = 1.0;
		// Only the first dimensions entries of x are read.
		for (int i = 0; i < dimensions; i++)
			product *= kernel.evaluate(x[i], derivative);
		return product;
	}

	@Override
	public double evaluate(double[] x, double[] gradient) {
		double product = 1.0;
		for (int i = 0; i < dimensions; i++) {
			double value = kernel.evaluate(x[i], derivative);
			// The earlier partial derivatives so far hold only the factors before i, so each new
			// factor k(x_i) is multiplied into them.
			for (int j = 0; j < i; j++)
				gradient[j] *= value;
			// dK/dx_i = k(x_0)...k(x_{i-1}) k'(x_i). Later factors are multiplied in by the
			// following iterations. For two dimensions this gives g0 = k'(x0) k(x1) and g1 = k(x0)
			// k'(x1).
			gradient[i] = product * derivative[0];
			product *= value;
		}
		return product;
	}

	/** A copy that can be used in another thread */
	@Override
	public ProductKernel clone() {
		return new ProductKernel(kernel, dimensions);
	}
}
