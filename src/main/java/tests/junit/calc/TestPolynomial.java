package tests.junit.calc;

import jbcl.calc.numeric.functions.Polynomial;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestPolynomial {
	
	/**
	 * Coefficients are indexed by power, so index 0 is the constant term.
	 */
	@Test public void testPolynomial() {
		// constant term
		double[] c = new double[]{1.5};
		// quadratic and cubic terms
		double[] x2 = new double[]{0.0, 0.0, 1.0};
		double[] x3 = new double[]{0.0, 0.0, 0.0, 1.0};
		// cubic polynomials
		double[] xx2x3 = new double[]{0.0, 1.0, 1.0, 1.0};
		double[] cxx2x3 = new double[]{1.0, 2.0, 3.0, 4.0};

		// degree of the polynomial is equal to the number of coefficients - 1
		Polynomial px2 = new Polynomial(x2);
		Polynomial px3 = new Polynomial(x3);
		Polynomial pxx2x3 = new Polynomial(xx2x3);
		Polynomial pcxx2x3 = new Polynomial(cxx2x3);
		// The degree is the array length minus one, taken from the coefficient array as given.
		assertEquals(2, px2.getPolynomialDegree());
		assertEquals(3, px3.getPolynomialDegree());
		assertEquals(3, pxx2x3.getPolynomialDegree());
		assertEquals(3, pcxx2x3.getPolynomialDegree());
		
		// x^2 = polynomial
		assertEquals(0.0, px2.evaluate(0), 1e-10);
		assertEquals(1.0, px2.evaluate(1.0), 1e-10);
		assertEquals(2.0, px2.evaluate(Math.sqrt(2.0)), 1e-10);		
		assertEquals(2.0, px2.evaluate(-Math.sqrt(2.0)), 1e-10);
		// 1+2x+3x^2+4x^3 = polynomial
		assertEquals(1.0, pcxx2x3.evaluate(0), 1e-10);
		assertEquals(1.0, pcxx2x3.getPolynomialCoefficients()[0], 1e-10);
		
		// test polynomial summation
		Polynomial psum = px3.add(px2);
		// the polynomial degree of the sum
		assertEquals(3, psum.getPolynomialDegree());
		assertEquals(0.0, psum.getPolynomialCoefficients()[0], 1e-10);
		assertEquals(0.0, psum.getPolynomialCoefficients()[1], 1e-10);
		assertEquals(1.0, psum.getPolynomialCoefficients()[2], 1e-10);
		assertEquals(1.0, psum.getPolynomialCoefficients()[3], 1e-10);
		// check evaluation of sum
		assertEquals(2.0, psum.evaluate(1.0), 1e-10);
		
		// test constant polynomial addition and subtraction
		Polynomial pc = new Polynomial(c);
		Polynomial psumc1 = psum.add(pc);
		// Both operands have a zero constant term, so adding the constant 1.5 gives 1.5 at x = 0
		// and subtracting it gives -1.5.
		Polynomial psubc1 = psum.sub(pc);
		assertEquals(3, psumc1.getPolynomialDegree());
		assertEquals(1.5, psumc1.evaluate(0.0), 1e-10);
		assertEquals(-1.5, psubc1.evaluate(0.0), 1e-10);
		assertEquals(1.5, psumc1.getPolynomialCoefficients()[0], 1e-10);
		assertEquals(-1.5, psubc1.getPolynomialCoefficients()[0], 1e-10);
		assertEquals(0, psumc1.getPolynomialCoefficients()[1], 1e-10);
		
		// subtract a higher-degree polynomial from a constant one
		Polynomial psubc2 = pc.sub(pcxx2x3);
		// 1.5 - (1+2x+3x^2+4x^3) has constant term 0.5; at x = 1.5 it is 1.5 - 24.25 = -22.75.
		assertEquals(0.5, psubc2.getPolynomialCoefficients()[0], 1e-10);
		assertEquals(-22.75, psubc2.evaluate(1.5), 1e-10);
	}
	
}
