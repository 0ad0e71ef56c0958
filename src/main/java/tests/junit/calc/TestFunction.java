/*
 * Test fixture for the function log(x²+1), together with its derivative 2x/(x²+1).
 */
package tests.junit.calc;

import jbcl.calc.numeric.functions.Function;
import jbcl.calc.numeric.functions.FunctionWithDerivative;

public class TestFunction implements Function, FunctionWithDerivative
{
	public String formula = " log(x*x+1) ";
	
	@Override
	public double evaluate(double x)
	{
		return Math.log(x*x+1.0);
	}

	@Override
	public TestFunction clone()
	{
		return new TestFunction();
	}

	@Override
	public double evaluate(double x, double[] derivativeValue)
	{
		// The caller must pass an array of at least one slot. For example, x=1 writes 1.0 and
		// returns log 2.
		derivativeValue[0] = (2.0*x)/(x*x+1.0);
		return Math.log(x*x+1.0);
	}
}
