package jbcl.calc.numeric.functions;

/**
 * A real function of two variables.
 */
public interface TwoDimensionalFunction {

	public double evaluate(double x, double y);

	/**
	 * A copy may be the same object; the difference estimator in RegularSpline2D returns itself.
	 */
	public Object clone();
}
