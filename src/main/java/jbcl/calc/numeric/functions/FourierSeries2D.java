/*
 * Evaluates a two-dimensional Fourier series that uses one angular frequency w on both axes. The
 * row count of a sets the x harmonics p, and each row's length sets the y harmonics q; b, c and d
 * are indexed by the same bounds. The gradient overload computes the value and both partial
 * derivatives in one pass. gradient() instead maps coefficients between the four arrays to build
 * two new series of the same shape.
 */
package jbcl.calc.numeric.functions;

/**
 * A truncated two-dimensional Fourier series: the sum over p, q of a[p][q]*sin(w*p*x)*sin(w*q*y) +
 * b[p][q]*sin(w*p*x)*cos(w*q*y) + c[p][q]*cos(w*p*x)*sin(w*q*y) + d[p][q]*cos(w*p*x)*cos(w*q*y).
 * All four arrays have the same shape.
 */
public class FourierSeries2D implements FunctionWithGradient {

	private final double w;
	private final double[][] a, b, c, d;

	public FourierSeries2D(double w, double[][] a, double[][] b, double[][] c, double[][] d) {
		this.w = w;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public double evaluate(double x, double y) {
		double value = 0.0;
		for (int p = 0; p < a.length; p++) {
			// The x factors depend only on p, so they are computed once per row rather than for
			// each q.
			double sx = Math.sin(w * p * x), cx = Math.cos(w * p * x);
			for (int q = 0; q < a[p].length; q++) {
				double sy = Math.sin(w * q * y), cy = Math.cos(w * q * y);
				// At p = 0, sx is 0 and cx is 1, so only the c and d terms survive; at p = q = 0,
				// d[0][0] alone is a constant term.
				value += a[p][q] * sx * sy + b[p][q] * sx * cy + c[p][q] * cx * sy + d[p][q] * cx * cy;
			}
		}
		return value;
	}

	@Override
	public double evaluate(double[] xy) {
		return evaluate(xy[0], xy[1]);
	}

	@Override
	public double evaluate(double[] xy, double[] gradient) {
		double value = 0.0;
		gradient[0] = gradient[1] = 0.0;
		for (int p = 0; p < a.length; p++) {
			double sx = Math.sin(w * p * xy[0]), cx = Math.cos(w * p * xy[0]);
			for (int q = 0; q < a[p].length; q++) {
				double sy = Math.sin(w * q * xy[1]), cy = Math.cos(w * q * xy[1]);
				value += a[p][q] * sx * sy + b[p][q] * sx * cy + c[p][q] * cx * sy + d[p][q] * cx * cy;
				// The derivative of sin(wpx) is wp*cos(wpx), and the derivative of cos(wpx) is
				// -wp*sin(wpx). Each term therefore swaps its x factor and takes a sign.
				gradient[0] += w * p * (a[p][q] * cx * sy + b[p][q] * cx * cy - c[p][q] * sx * sy - d[p][q] * sx * cy);
				gradient[1] += w * q * (a[p][q] * sx * cy - b[p][q] * sx * sy + c[p][q] * cx * cy - d[p][q] * cx * sy);
			}
		}
		return value;
	}

	/** The two series of the partial derivatives, over x and over y */
	public FourierSeries2D[] gradient() {
		// m is taken from row 0, so every row must be at least as long as a[0] or the reads below
		// overflow.
		int n = a.length, m = a[0].length;
		double[][] ax = new double[n][m], bx = new double[n][m], cx = new double[n][m], dx = new double[n][m];
		double[][] ay = new double[n][m], by = new double[n][m], cy = new double[n][m], dy = new double[n][m];
		for (int p = 0; p < n; p++)
			for (int q = 0; q < m; q++) {
				double wp = w * p, wq = w * q;
				// The x derivative of c*cos(wpx)*sin(wqy) is -wp*c*sin(wpx)*sin(wqy), which lands
				// in the sin-sin slot a. The other three x entries follow the same shift.
				ax[p][q] = -wp * c[p][q];
				bx[p][q] = -wp * d[p][q];
				cx[p][q] = wp * a[p][q];
				dx[p][q] = wp * b[p][q];
				// The y derivative of b*sin(wpx)*cos(wqy) is -wq*b*sin*sin, so it goes into slot
				// a.
				ay[p][q] = -wq * b[p][q];
				by[p][q] = wq * a[p][q];
				cy[p][q] = -wq * d[p][q];
				dy[p][q] = wq * c[p][q];
			}
		return new FourierSeries2D[] { new FourierSeries2D(w, ax, bx, cx, dx), new FourierSeries2D(w, ay, by, cy, dy) };
	}

	@Override
	public FourierSeries2D clone() {
		// The copy holds the same coefficient arrays, so writing into them changes both series.
		return new FourierSeries2D(w, a, b, c, d);
	}
}
