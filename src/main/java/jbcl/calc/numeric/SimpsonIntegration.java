package jbcl.calc.numeric;

import jbcl.calc.numeric.functions.Function;

/**
 * Numerical integration by Simpson's rule.
 */
public class SimpsonIntegration {

	/** Absolute error aimed at by the adaptive integration */
	private final static double TOLERANCE = 1e-10;
	/** Deepest interval halving of the adaptive integration */
	private final static int MAX_DEPTH = 50;

	/** The integral of f from a to b, with intervals halved until each meets TOLERANCE */
	public static double integrateAdaptive(Function f, double a, double b) {
		double fa = f.evaluate(a), fb = f.evaluate(b), fm = f.evaluate((a + b) / 2.0);
		return adaptive(f, a, b, fa, fm, fb, (b - a) / 6.0 * (fa + 4.0 * fm + fb), TOLERANCE, MAX_DEPTH);
	}

	private static double adaptive(Function f, double a, double b, double fa, double fm, double fb, double whole,
			double tolerance, int depth) {
		double m = (a + b) / 2.0, fLeft = f.evaluate((a + m) / 2.0), fRight = f.evaluate((m + b) / 2.0);
		double left = (m - a) / 6.0 * (fa + 4.0 * fLeft + fm), right = (b - m) / 6.0 * (fm + 4.0 * fRight + fb);
		double difference = left + right - whole;
		// The error of left + right is about difference/15, so the test aims at tolerance and the
		// return adds that correction. At depth 0 the estimate is taken as it is.
		if (depth <= 0 || Math.abs(difference) <= 15.0 * tolerance)
			return left + right + difference / 15.0;
		// Each half gets half the tolerance, so the errors of the halves add up within it. End and
		// midpoint values are reused, so each call evaluates f only twice.
		return adaptive(f, a, m, fa, fLeft, fm, left, tolerance / 2.0, depth - 1)
				+ adaptive(f, m, b, fm, fRight, fb, right, tolerance / 2.0, depth - 1);
	}

	/**
	 * The integral of values sampled with spacing h (at least three of them). When the number of
	 * intervals is odd, the last three are integrated by Simpson's 3/8 rule.
	 */
	public static double integrate(double[] y, double h) {
		// An odd count leaves the last three intervals for the 3/8 rule. Example: 6 values give n
		// = 5, with Simpson on y0..y2 and 3/8 on y2..y5.
		int n = y.length - 1, end = (n % 2 == 0) ? n : n - 3;
		double sum = 0.0;
		for (int i = 0; i < end; i += 2)
			sum += y[i] + 4.0 * y[i + 1] + y[i + 2];
		sum *= h / 3.0;
		if (end < n)
			sum += 3.0 * h / 8.0 * (y[n - 3] + 3.0 * y[n - 2] + 3.0 * y[n - 1] + y[n]);
		return sum;
	}

	/** The integral of f from a to b by the composite rule on n intervals (n even) */
	public static double integrate(Function f, double a, double b, int n) {
		double h = (b - a) / n, sum = f.evaluate(a) + f.evaluate(b);
		for (int i = 1; i < n; i++)
			sum += (i % 2 == 1 ? 4.0 : 2.0) * f.evaluate(a + i * h);
		return sum * h / 3.0;
	}
}
