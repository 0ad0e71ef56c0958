package jbcl.calc.numeric.functions;

/**
 * Bilinear interpolation inside a parallelogram cell. The values belong to the corners P0, P1, P2 and P3,
 * of which P1, P2 and P3 are given; P0 = P1 + P2 - P3 is the corner opposite P3.
 */
public class BilinearInterpolation implements TwoDimensionalFunction {

	private final double[] values;
	private final double x1, y1, x2, y2, x3, y3;

	/**
	 * @param values the values at P0, P1, P2 and P3
	 */
	public BilinearInterpolation(double[] values, double x1, double y1, double x2, double y2, double x3, double y3) {
		this.values = values;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	@Override
	public double evaluate(double x, double y) {
		// P = P0 + u*(P2-P0) + v*(P1-P0), where P2-P0 = P3-P1 and P1-P0 = P3-P2
		double ux = x3 - x1, uy = y3 - y1, vx = x3 - x2, vy = y3 - y2;
		double dx = x - (x1 + x2 - x3), dy = y - (y1 + y2 - y3);
		double det = ux * vy - uy * vx;
		// Cramer's rule. det is 0 when P1, P2 and P3 are collinear.
		double u = (dx * vy - dy * vx) / det, v = (ux * dy - uy * dx) / det;
		// Each weight is 1 at its own corner: P0 has u = v = 0 and P3 has u = v = 1. Example: the
		// square with P1 = (0,1), P2 = (1,0), P3 = (1,1) gives u = v = 0.5 at (0.5, 0.5).
		return values[0] * (1 - u) * (1 - v) + values[1] * (1 - u) * v + values[2] * u * (1 - v) + values[3] * u * v;
	}

	@Override
	public BilinearInterpolation clone() {
		return new BilinearInterpolation(values.clone(), x1, y1, x2, y2, x3, y3);
	}
}
