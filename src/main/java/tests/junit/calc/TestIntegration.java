/*
 * Checks three SimpsonIntegration entry points against the exact integral of sin from 0 to x,
 * which is 1 - cos(x). The three are the adaptive function form, the form on evenly spaced
 * samples, and the form with a fixed count.
 */
package tests.junit.calc;

import java.util.ArrayList;

import jbcl.calc.numeric.SimpsonIntegration;
import jbcl.calc.numeric.functions.Function;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestIntegration
{

	@Test
	public void testSimpson()
	{
		double h = 0.01;
		ArrayList<Double> ly = new ArrayList<Double>();
		double lastX = 0.0;
		for(double x = 0.0; x <= Math.PI; x+=h)
		{
			assertEquals(SimpsonIntegration.integrateAdaptive(new Sin(), 0.0, x),
				-Math.cos(x) + 1.0, 0.001);
			ly.add(Math.sin(x));
			// Accumulating h drifts, so the last x reached, not π, is the true upper limit of the
			// sampled integral below.
			lastX = x;
		}
		double [] y = new double[ly.size()];
		for(int i = 0; i < y.length; i++)
			y[i] = ly.get(i);
		double I = SimpsonIntegration.integrate(y, h);
		assertEquals(I, -Math.cos(lastX) + 1.0, 0.001);
		
		for(double x = 0.0; x <= Math.PI; x+=h)
		{
			// The count 1000 is passed explicitly, and the tolerance here is a looser 0.01.
			assertEquals(SimpsonIntegration.integrate(new Sin(), 0.0, x, 1000),
				-Math.cos(x) + 1.0, 0.01);
		}
	}
	
	/**
	 * Stateless integrand, so clone can return a fresh instance.
	 */
	private static class Sin implements Function
	{
		@Override
		public double evaluate(double x)
		{ return Math.sin(x); }

		@Override
		public Sin clone()
		{ return new Sin(); }
	}
}
