/*
 * Tests for FourierSeries and FourierSeries2D. Each test builds a series from hand-picked
 * coefficient arrays, then compares evaluate results against closed-form values over a grid of
 * points, within a tolerance. The static order field sets how many sawtooth harmonics are used,
 * and main can override it before running the sawtooth test.
 */
package tests.junit.calc;

import java.util.Locale;

import jbcl.calc.numeric.functions.FourierSeries;
import jbcl.calc.numeric.functions.FourierSeries2D;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestFourier
{
	/**
	 * Number of harmonics in the sawtooth test. The field is static and main writes it, so a new
	 * value holds for every later use in the same JVM.
	 */
	public static int order = 100;
	
	@Test
	public void testFourierSawtooth()
	{
		// Arrays have order+1 slots so that index q runs from 1 to order. Index 0 is left at zero.
		double [] sin = new double[order+1], cos = new double[order+1];
		double period = Math.PI;
		// Sawtooth : y = x/2
		for (int q = 1; q <= order; q++)
		{
			// The coefficient shrinks as 1/q. For example, q=2 gives about -0.159.
			sin[q] = -1.0/(Math.PI * q);
			cos[q] = 0.0;
		}
		FourierSeries f = new FourierSeries(period,1.0,sin,cos);
		// Samples stay strictly inside 0.1 to 1.9. The loose 0.1 tolerance allows for the error of
		// a series cut off after order terms.
		for(double x = 0.1; x < 1.9; x+= 0.01)
			assertEquals(f.evaluate(x), x/2.0, 0.1);
	}
	
	@Test
	public void testFourierDerivative()
	{
		double [] a = {0.0, 1.0, 1.0};
		double [] b = {0.0, 2.0, 2.0};
		
		// Expected derivative sine terms are -q times the cosine terms, and cosine terms are q
		// times the sine terms. For example, at q=2 they are -2*2=-4 and 2*1=2.
		double [] da = {0.0, -2.0, -4.0};
		double [] db = {0.0, 1.0, 2.0};
		
		FourierSeries f = new FourierSeries(1.0, 2.0, a, b);
		FourierSeries df = f.firstDerivative();
	
		// getOrder counts harmonics without index 0, so it is one less than the array length.
		assertEquals(df.getOrder() + 1, da.length);
		double [] DA = df.getSinCoefficients();
		double [] DB = df.getCosCoefficients();
		for(int i = 0; i < da.length; i++)
		{			
			assertEquals(da[i], DA[i], 0.00001);
			assertEquals(db[i], DB[i], 0.00001);
		}
				
		// One-slot buffer that evaluate(x, dval) fills with the derivative. It must agree with the
		// separately built derivative series df.
		double [] dval = {0.0};
		for(double x = 0.0; x < Math.PI * 2; x+= 0.01)
		{
			f.evaluate(x, dval);
			assertEquals(String.format(Locale.ENGLISH, "Expected: %6.3f Was: %6.3f for x=%6.3f\n", df.evaluate(x), dval[0], x), 
					df.evaluate(x), dval[0], 0.00001);
		}
		
		// The expected answer below shows that, with these arguments, harmonic q becomes sin(2πqx)
		// and cos(2πqx). The a array weights the sines, b weights the cosines, and there is no
		// constant term.
		FourierSeries ff = new FourierSeries(2.0 * Math.PI, 0.0, a, b);
		for(double x = 0.0; x < 1.0; x+= 0.01)
		{
			double val = ff.evaluate(x);
			double answer = Math.sin(x * 2.0 * Math.PI) + Math.sin(x * 4.0 * Math.PI) + 
					2.0 * Math.cos(x * 2.0 * Math.PI) + 2.0 * Math.cos(x * 4.0 * Math.PI);
			assertEquals(String.format(Locale.ENGLISH, "Expected: %6.3f Was: %6.3f for x=%6.3f\n", 
					answer, val, x), answer, val, 0.00001);
		}
	}

	/**
	 * Prints toStringR of a small series and asserts nothing.
	 */
	public void testOutputR()
	{
		double [] a = {0.0, 1.0, 1.0};
		double [] b = {0.0, 2.0, 2.0};
		FourierSeries f = new FourierSeries(1.0, 0.0, a, b);
		System.out.println(f.toStringR());
	}
	
	@Test
	public void testFourier2D()
	{
		// Only slot [1][1] is non-zero. The expected formula pairs a with sin·sin, b with
		// sin(x)cos(y), c with cos(x)sin(y) and d with cos·cos.
		double [][] a = {{0.0, 0.0},{0.0, 1.0}};
		double [][] b = {{0.0, 0.0},{0.0, 2.0}};
		double [][] c = {{0.0, 0.0},{0.0, 3.0}};
		double [][] d = {{0.0, 0.0},{0.0, -1.0}};
		FourierSeries2D f = new FourierSeries2D(1.0, a, b, c, d);
		
		// The grid from -7 to 7 spans more than two periods of 2π in each variable.
		for(double x = -7.0; x < 7.0; x+=0.1)
			for(double y = -7.0; y < 7.0; y+= 0.1)
				assertEquals(Math.sin(x) * Math.sin(y) + 2.0 * Math.sin(x) * Math.cos(y) + 3.0 * Math.cos(x) * Math.sin(y)  -
						Math.cos(x) * Math.cos(y), f.evaluate(x, y), 0.0000001);
		
		// cos(x), cos(y) case
		double [][] a2 = {{0.0, 0.0},{0.0, 0.0}};
		double [][] b2 = {{0.0, 0.0},{0.0, 0.0}};
		double [][] c2 = {{0.0, 0.0},{0.0, 0.0}};
		double [][] d2 = {{0.0, 0.0},{0.0, 1.0}};
		FourierSeries2D d1 = new FourierSeries2D(1.0, a2, b2, c2, d2);
		
		for(double x = -7.0; x < 7.0; x+=0.1)
			for(double y = -7.0; y < 7.0; y+= 0.1)
				assertEquals(d1.evaluate(x, y),
						Math.cos(x) * Math.cos(y), 0.0000001);
	}
	
	@Test
	public void testFourier2DGradient()
	{
		double [][] a = {{0.0, 0.0},{0.0, 1.0}};
		// b[0][1]=4.0 sits at x-index 0. gradTrue carries no trace of it, so the test expects that
		// term to add nothing to either partial.
		double [][] b = {{0.0, 4.0},{0.0, 2.0}};
		double [][] c = {{0.0, 0.0},{0.0, 3.0}};
		double [][] d = {{0.0, 0.0},{0.0, -1.0}};
		// Expected x-partials: ax=-c=-3, bx=-d=1, cx=a=1, dx=b=2. Expected y-partials: ay=-b=-2,
		// by=a=1, cy=-d=1, dy=c=3.
		double [][] ax = {{0.0, 0.0},{0.0, -3.0}};
		double [][] bx = {{0.0, 0.0},{0.0, 1.0}};
		double [][] cx = {{0.0, 0.0},{0.0, 1.0}};
		double [][] dx = {{0.0, 0.0},{0.0, 2.0}};
		double [][] ay = {{0.0, 0.0},{0.0, -2.0}};
		double [][] by = {{0.0, 0.0},{0.0, 1.0}};
		double [][] cy = {{0.0, 0.0},{0.0, 1.0}};
		double [][] dy = {{0.0, 0.0},{0.0, 3.0}};
		
		double [] args = {0.0, 0.0};
		double [] gradVal = {0.0, 0.0}; 
		FourierSeries2D f = new FourierSeries2D(1.0, a, b, c, d);
		FourierSeries2D [] gradFunc = f.gradient();
		FourierSeries2D [] gradTrue = {new FourierSeries2D(1.0, ax, bx, cx, dx),
			new FourierSeries2D(1.0, ay, by, cy, dy)};
		
		for(double x = -7.0; x < 7.0; x+=0.1)
		{
			args[0] = x;

			for(double y = -7.0; y < 7.0; y+= 0.1)
			{
				args[1] = y;
				f.evaluate(args, gradVal);
				assertEquals(gradTrue[0].evaluate(args), gradFunc[0].evaluate(args), 0.00001);
				assertEquals(gradTrue[1].evaluate(args), gradFunc[1].evaluate(args), 0.00001);
			}
		}
	}

	/**
	 * An optional first argument replaces order before the sawtooth test runs. A non-numeric
	 * argument throws NumberFormatException.
	 */
	public static void main(String [] input)
	{	
		TestFourier test = new TestFourier();
		if(input.length > 0)
			order = Integer.parseInt(input[0]);
		test.testFourierSawtooth();
	}

}
