package jbcl.calc.numeric.functions;

/**
 * A real function of several variables that also gives its gradient.
 */
public interface FunctionWithGradient {

	public double evaluate(double[] x);

	/**
	 * Returns f(x) and writes the partial derivatives into gradient.
	 */
	public double evaluate(double[] x, double[] gradient);

	/**
	 * Public, unlike Object.clone, so implementations can be copied through this type.
	 */
	public FunctionWithGradient clone();
}
