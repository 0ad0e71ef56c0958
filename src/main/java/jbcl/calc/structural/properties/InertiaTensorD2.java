package jbcl.calc.structural.properties;

/**
 * The inertia tensor, about the origin, of weighted points given as N x 3 rows.
 */
public class InertiaTensorD2 {

	/** Fills all nine entries of <code>out</code>: I_ij = sum of w (r^2 delta_ij - x_i x_j) */
	public static void calculate(double[][] xyz, double[] w, double[][] out) {
		// Every entry of out (at least 3x3) is overwritten, not accumulated. w must be as long as
		// xyz.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) {
				out[i][j] = 0.0;
				for (int k = 0; k < xyz.length; k++) {
					double[] p = xyz[k];
					// r^2 enters only the diagonal. Off-diagonal entries are -sum of w x_i x_j.
					double square = i == j ? p[0] * p[0] + p[1] * p[1] + p[2] * p[2] : 0.0;
					out[i][j] += w[k] * (square - p[i] * p[j]);
				}
			}
	}
}
