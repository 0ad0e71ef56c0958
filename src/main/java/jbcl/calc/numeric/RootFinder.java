package jbcl.calc.numeric;

import jbcl.calc.numeric.functions.Function;

/**
 * Finds a root of a function of one variable.
 */
public class RootFinder {

	/**
	 * A root of f between a and b, where f(a) and f(b) differ in sign, found by halving the interval
	 * until it cannot be split any further in double precision.
	 */
	public static double bisection(Function f, double a, double b) {
		boolean negativeAtA = f.evaluate(a) < 0;
		while (true) {
			double m = (a + b) / 2.0;
			// No double lies strictly between a and b, so the interval cannot shrink any further.
			if (m == a || m == b)
				return m;
			double fm = f.evaluate(m);
			if (fm == 0.0)
				return m;
			// a always keeps the sign of f at the original a.
			if ((fm < 0) == negativeAtA)
				a = m;
			else
				b = m;
		}
	}
}
