package jbcl.calc.statistics.kernels;

import jbcl.calc.numeric.functions.FunctionWithDerivative;

/**
 * The Gaussian kernel: the standard normal density and its derivative.
 */
public class NormalKernel implements FunctionWithDerivative {

	private final static double SQRT_2PI = Math.sqrt(2.0 * Math.PI);

	@Override
	public double evaluate(double x, double[] derivative) {
		double value = Math.exp(-0.5 * x * x) / SQRT_2PI;
		// The derivative of exp(-x^2/2) is -x exp(-x^2/2), so the value is reused. Only
		// derivative[0] is written, so the array needs at least one element.
		derivative[0] = -x * value;
		return value;
	}
}
