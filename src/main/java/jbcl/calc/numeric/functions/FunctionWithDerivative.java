package jbcl.calc.numeric.functions;

/**
 * A real function of one variable that also gives its first derivative.
 */
public interface FunctionWithDerivative {

	/**
	 * Returns f(x) and writes f'(x) into derivative[0].
	 */
	public double evaluate(double x, double[] derivative);
}
