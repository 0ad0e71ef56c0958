package jbcl.calc.numeric.functions;

/**
 * Natural cubic spline through a function sampled at n equally spaced points from a to b.
 */
public class RegularSpline implements Function {

	private final double step;
	private final double[] x_data;
	private final double[] y_data;
	/** Second derivatives of the spline at the nodes */
	private final double[] y2_data;

	public RegularSpline(Function f, double from, double to, int n) {
		// Needs n of at least 2; with n = 1 the step is infinite or NaN.
		step = (to - from) / (n - 1);
		x_data = new double[n];
		y_data = new double[n];
		for (int i = 0; i < n; i++) {
			x_data[i] = from + i * step;
			y_data[i] = f.evaluate(x_data[i]);
		}
		// Thomas algorithm for M[i-1] + 4 M[i] + M[i+1] = 6 (y[i-1] - 2 y[i] + y[i+1]) / h^2, M[0] = M[n-1] = 0
		y2_data = new double[n];
		double[] c = new double[n];
		for (int i = 1; i < n - 1; i++) {
			double r = 6.0 * (y_data[i - 1] - 2.0 * y_data[i] + y_data[i + 1]) / (step * step);
			// c[i-1] is the superdiagonal left from eliminating the previous row; c[0] = 0 and
			// y2_data[0] = 0 give the natural end M[0] = 0.
			double m = 4.0 - c[i - 1];
			c[i] = 1.0 / m;
			y2_data[i] = (r - y2_data[i - 1]) / m;
		}
		// Back substitution starts at n-3: M[n-1] is 0, so M[n-2] is already final after the
		// forward sweep.
		for (int i = n - 3; i > 0; i--)
			y2_data[i] -= c[i] * y2_data[i + 1];
	}

	private RegularSpline(RegularSpline s) {
		step = s.step;
		// The arrays are never written after construction, so the clone shares them.
		x_data = s.x_data;
		y_data = s.y_data;
		y2_data = s.y2_data;
	}

	/** Outside the sampled range the first or the last cubic piece is extended */
	@Override
	public double evaluate(double x) {
		// The cell index is clamped to [0, n-2], so x outside the range extrapolates with the end
		// cubic.
		int i = Math.max(0, Math.min(x_data.length - 2, (int) Math.floor((x - x_data[0]) / step)));
		double b = (x - x_data[i]) / step, a = 1.0 - b;
		return a * y_data[i] + b * y_data[i + 1]
				+ ((a * a * a - a) * y2_data[i] + (b * b * b - b) * y2_data[i + 1]) * step * step / 6.0;
	}

	@Override
	public RegularSpline clone() {
		return new RegularSpline(this);
	}
}
