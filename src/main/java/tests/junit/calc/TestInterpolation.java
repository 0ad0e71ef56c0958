/*
 * Checks bilinear interpolation at the cell centre, both on the original object and on its clone.
 */
package tests.junit.calc;

import jbcl.calc.numeric.functions.BilinearInterpolation;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestInterpolation
{
	@Test
	public void testBilinearInterpolation()
	{
		double [] values = { 0., 1., 2., 3.};
		BilinearInterpolation fi = new BilinearInterpolation(values, 0.0,1.0, 1.0,0.0, 1.0,1.0);
		// At the centre, the expected value is the mean of the four corner values, (0+1+2+3)/4 =
		// 1.5.
		assertEquals(fi.evaluate(0.5, 0.5), 1.5, 0.0001);
		BilinearInterpolation fj = fi.clone();
		assertEquals(fj.evaluate(0.5, 0.5), 1.5, 0.0001);
	}
}
