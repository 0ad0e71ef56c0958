package jbcl.calc.numeric.functions;

/**
 * A real function of one variable.
 */
public interface Function {

	public double evaluate(double x);

	/**
	 * Public so callers can copy a function; Object.clone is protected.
	 */
	public Function clone();
}
