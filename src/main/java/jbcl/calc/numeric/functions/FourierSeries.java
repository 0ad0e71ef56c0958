package jbcl.calc.numeric.functions;

/**
 * A truncated Fourier series f(x) = a0/2 + sum over q &gt;= 1 of sin[q]*sin(w*q*x) + cos[q]*cos(w*q*x).
 * Index 0 of both coefficient arrays is not used.
 */
public class FourierSeries implements Function, FunctionWithDerivative {

	private final double w;
	private final double a0;
	private final double[] sin;
	private final double[] cos;

	/**
	 * @param w the angular frequency of the first harmonic
	 * @param a0 twice the constant term
	 * @param sin coefficients of the sine terms, indexed by harmonic
	 * @param cos coefficients of the cosine terms, indexed by harmonic
	 */
	public FourierSeries(double w, double a0, double[] sin, double[] cos) {
		this.w = w;
		this.a0 = a0;
		this.sin = sin;
		this.cos = cos;
	}

	@Override
	public double evaluate(double x) {
		double value = a0 / 2.0;
		// Harmonics run up to sin.length - 1, so cos must be at least as long.
		for (int q = 1; q < sin.length; q++)
			value += sin[q] * Math.sin(w * q * x) + cos[q] * Math.cos(w * q * x);
		return value;
	}

	@Override
	public double evaluate(double x, double[] derivative) {
		double value = a0 / 2.0;
		derivative[0] = 0.0;
		for (int q = 1; q < sin.length; q++) {
			double s = Math.sin(w * q * x), c = Math.cos(w * q * x);
			value += sin[q] * s + cos[q] * c;
			// The derivative of s·sin(wqx) + c·cos(wqx) is wq(s·cos - c·sin).
			derivative[0] += w * q * (sin[q] * c - cos[q] * s);
		}
		return value;
	}

	/** The series of the first derivative, with the same number of harmonics */
	public FourierSeries firstDerivative() {
		double[] derivativeSin = new double[sin.length], derivativeCos = new double[cos.length];
		for (int q = 1; q < sin.length; q++) {
			derivativeSin[q] = -w * q * cos[q];
			derivativeCos[q] = w * q * sin[q];
		}
		// The derivative of the constant term is zero. Example: w = 1 and sin[1] = 2 give cos[1] =
		// 2, the series 2cos(x).
		return new FourierSeries(w, 0.0, derivativeSin, derivativeCos);
	}

	/** The highest harmonic of the series */
	public int getOrder() {
		return sin.length - 1;
	}

	public double[] getSinCoefficients() {
		// Returns the internal array, not a copy; the same holds for the cosine getter.
		return sin;
	}

	public double[] getCosCoefficients() {
		return cos;
	}

	/** The series written as an R function of x */
	public String toStringR() {
		// Numbers are written by Double.toString, whose dot and E notation R reads.
		StringBuilder sb = new StringBuilder("function(x) ").append(a0 / 2.0);
		for (int q = 1; q < sin.length; q++)
			sb.append(" + ").append(sin[q]).append("*sin(").append(w * q).append("*x) + ").append(cos[q])
					.append("*cos(").append(w * q).append("*x)");
		return sb.toString();
	}

	@Override
	public FourierSeries clone() {
		// Copies the coefficient arrays, so the clone is independent.
		return new FourierSeries(w, a0, sin.clone(), cos.clone());
	}
}
