package jbcl.calc.numeric.functions;

/**
 * Piecewise linear interpolation of a function sampled at n equally spaced points from a to b.
 */
public class LinearInterpolation implements Function {

	private final double from, step;
	private final double[] y;

	public LinearInterpolation(Function f, double from, double to, int n) {
		this.from = from;
		// n must be at least 2. Example: 0 to 1 with n = 5 gives step 0.25.
		step = (to - from) / (n - 1);
		y = new double[n];
		for (int i = 0; i < n; i++)
			y[i] = f.evaluate(from + i * step);
	}

	private LinearInterpolation(double from, double step, double[] y) {
		this.from = from;
		this.step = step;
		this.y = y;
	}

	/** Outside the sampled range the first or the last segment is extended */
	@Override
	public double evaluate(double x) {
		double position = (x - from) / step;
		// Clamped to 0..n-2 so that y[i + 1] exists. A t outside [0, 1] extrapolates.
		int i = Math.max(0, Math.min(y.length - 2, (int) Math.floor(position)));
		double t = position - i;
		return y[i] + t * (y[i + 1] - y[i]);
	}

	@Override
	public LinearInterpolation clone() {
		// y is never written after construction, so the clone shares it.
		return new LinearInterpolation(from, step, y);
	}
}
