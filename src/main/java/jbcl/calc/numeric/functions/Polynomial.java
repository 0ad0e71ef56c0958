package jbcl.calc.numeric.functions;

/**
 * A polynomial given by its coefficients, indexed by power.
 */
public class Polynomial implements Function {

	private final double[] coefficients;

	public Polynomial(double[] coefficients) {
		// The array is stored as given, and the getter returns it as well, so writes through
		// either change this polynomial.
		this.coefficients = coefficients;
	}

	@Override
	public double evaluate(double x) {
		double value = 0.0;
		// Horner's scheme from the highest power down; e.g. {1, 2, 3} at x = 2 gives (3*2 + 2)*2 +
		// 1 = 17. An empty array gives 0.
		for (int i = coefficients.length - 1; i >= 0; i--)
			value = value * x + coefficients[i];
		return value;
	}

	/** The length of the coefficient array minus one */
	public int getPolynomialDegree() {
		return coefficients.length - 1;
	}

	public double[] getPolynomialCoefficients() {
		return coefficients;
	}

	public Polynomial add(Polynomial p) {
		return combine(p, 1.0);
	}

	public Polynomial sub(Polynomial p) {
		return combine(p, -1.0);
	}

	/** This polynomial plus the given one multiplied by sign */
	private Polynomial combine(Polynomial p, double sign) {
		// As long as the longer operand; top coefficients that cancel to zero are kept, so the
		// degree is not lowered.
		double[] sum = new double[Math.max(coefficients.length, p.coefficients.length)];
		for (int i = 0; i < coefficients.length; i++)
			sum[i] = coefficients[i];
		for (int i = 0; i < p.coefficients.length; i++)
			sum[i] += sign * p.coefficients[i];
		return new Polynomial(sum);
	}

	@Override
	public Polynomial clone() {
		return new Polynomial(coefficients.clone());
	}
}
