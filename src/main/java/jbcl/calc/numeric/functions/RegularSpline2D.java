package jbcl.calc.numeric.functions;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Bicubic interpolation of a function of two variables on a regular grid, built from the values, the
 * gradient and the mixed derivative d2f/dxdy at the grid nodes.
 */
public class RegularSpline2D implements Serializable {

	private final static long serialVersionUID = 1L;
	/** Step of the central difference that estimates the mixed derivative when none is given */
	private final static double DIFFERENCE_STEP = 1e-5;
	/** Turns the corner data of a cell into the coefficients of its cubic in each direction */
	private final static double[][] HERMITE = { { 1, 0, 0, 0 }, { 0, 0, 1, 0 }, { -3, 3, -2, -1 }, { 2, -2, 1, 1 } };

	private final double x0, dx, y0, dy;
	private final int nx, ny;
	/** 16 coefficients for each cell, cells ordered by x then y */
	private final double[][] coefficients;

	/**
	 * Grid from x0 to x1 with step dx, and from y0 to y1 with step dy; the mixed derivative is estimated
	 * by central differences of the gradient.
	 */
	public RegularSpline2D(FunctionWithGradient f, double x0, double dx, double x1, double y0, double dy, double y1) {
		// f and dxdy are used only while building and are not stored, so serialization writes just
		// the grid and the coefficients.
		this(f, x0, dx, x1, y0, dy, y1, new TwoDimensionalFunction() {
			// Buffers are reused on every call, and clone returns the same object, so calls must
			// not overlap.
			private final double[] xy = new double[2], gradient = new double[2];

			public double evaluate(double x, double y) {
				xy[0] = x;
				// A central difference of df/dx along y; its error shrinks as DIFFERENCE_STEP
				// squared.
				xy[1] = y + DIFFERENCE_STEP;
				f.evaluate(xy, gradient);
				double upper = gradient[0];
				xy[1] = y - DIFFERENCE_STEP;
				f.evaluate(xy, gradient);
				return (upper - gradient[0]) / (2.0 * DIFFERENCE_STEP);
			}

			public Object clone() {
				return this;
			}
		});
	}

	/**
	 * Grid from x0 to x1 with step dx, and from y0 to y1 with step dy, with the mixed derivative d2f/dxdy
	 * given as a function.
	 */
	public RegularSpline2D(FunctionWithGradient f, double x0, double dx, double x1, double y0, double dy, double y1,
			TwoDimensionalFunction dxdy) {
		this.x0 = x0;
		this.dx = dx;
		this.y0 = y0;
		this.dy = dy;
		// Rounding absorbs float error in the ratio; e.g. x0 = 0, dx = 0.1, x1 = 1 gives 11 nodes
		// even if the quotient is 9.9999.
		nx = (int) Math.round((x1 - x0) / dx) + 1;
		ny = (int) Math.round((y1 - y0) / dy) + 1;
		// node data scaled to the unit cell: value, df/dx * dx, df/dy * dy, d2f/dxdy * dx * dy
		double[][] value = new double[nx][ny], fx = new double[nx][ny], fy = new double[nx][ny], fxy = new double[nx][ny];
		double[] xy = new double[2], gradient = new double[2];
		for (int i = 0; i < nx; i++)
			for (int j = 0; j < ny; j++) {
				xy[0] = x0 + i * dx;
				xy[1] = y0 + j * dy;
				value[i][j] = f.evaluate(xy, gradient);
				fx[i][j] = gradient[0] * dx;
				fy[i][j] = gradient[1] * dy;
				fxy[i][j] = dxdy.evaluate(xy[0], xy[1]) * dx * dy;
			}
		// One cell per grid square; fewer than two nodes in either direction leaves no cells.
		coefficients = new double[(nx - 1) * (ny - 1)][];
		double[][] corners = new double[4][4];
		for (int i = 0; i < nx - 1; i++)
			for (int j = 0; j < ny - 1; j++) {
				// Rows 0-1 of corners hold values and df/dy and rows 2-3 hold df/dx and d2f/dxdy.
				// Within each row pair, columns 2-3 hold the y derivatives. This is the (p(0),
				// p(1), p'(0), p'(1)) order that HERMITE expects in both directions.
				for (int k = 0; k < 2; k++)
					for (int l = 0; l < 2; l++) {
						corners[k][l] = value[i + k][j + l];
						corners[k][l + 2] = fy[i + k][j + l];
						corners[k + 2][l] = fx[i + k][j + l];
						corners[k + 2][l + 2] = fxy[i + k][j + l];
					}
				// evaluate reads cells with the same index formula, so the two must change
				// together.
				coefficients[i * (ny - 1) + j] = cellCoefficients(corners);
			}
	}

	/** HERMITE * corners * HERMITE^T, flattened so that index 4*k+l multiplies t^k u^l */
	private static double[] cellCoefficients(double[][] corners) {
		double[] c = new double[16];
		for (int k = 0; k < 4; k++)
			for (int l = 0; l < 4; l++)
				for (int m = 0; m < 4; m++)
					for (int n = 0; n < 4; n++)
						c[4 * k + l] += HERMITE[k][m] * corners[m][n] * HERMITE[l][n];
		return c;
	}

	/** Outside the grid the cubic of the nearest border cell is extended */
	public double evaluate(double x, double y) {
		double px = (x - x0) / dx, py = (y - y0) / dy;
		// Points outside the grid use the border cell; t or u then fall outside [0, 1] and the
		// cubic extrapolates.
		int i = Math.max(0, Math.min(nx - 2, (int) Math.floor(px)));
		int j = Math.max(0, Math.min(ny - 2, (int) Math.floor(py)));
		double t = px - i, u = py - j;
		double[] c = coefficients[i * (ny - 1) + j];
		double value = 0.0;
		for (int k = 3; k >= 0; k--)
			value = value * t + ((c[4 * k + 3] * u + c[4 * k + 2]) * u + c[4 * k + 1]) * u + c[4 * k];
		return value;
	}

	public double evaluate(double[] xy) {
		return evaluate(xy[0], xy[1]);
	}

	public static void serialize(RegularSpline2D spline, OutputStream out) throws IOException {
		// Flushed but not closed; out stays open for the caller.
		ObjectOutputStream stream = new ObjectOutputStream(out);
		stream.writeObject(spline);
		stream.flush();
	}

	public static RegularSpline2D deserialize(InputStream in) throws IOException, ClassNotFoundException {
		return (RegularSpline2D) new ObjectInputStream(in).readObject();
	}
}
