package tests.junit.calc;

import java.lang.reflect.Field;

import jbcl.calc.numeric.functions.Function;
import jbcl.calc.numeric.functions.LinearInterpolation;
import jbcl.calc.numeric.functions.RegularSpline;
import jbcl.calc.statistics.RandGenerator;

import org.junit.Assert;
import org.junit.Test;

public class TestRegularInterpolators {
	@Test
	public void testSplineRegularity() throws IllegalArgumentException, IllegalAccessException, SecurityException, NoSuchFieldException {
		// Get access to the array of x-values
		Field f = RegularSpline.class.getDeclaredField("x_data");
		// x_data is private in RegularSpline and is read through reflection, so renaming that
		// field breaks this test with NoSuchFieldException.
		f.setAccessible(true);
		double[] x = (double[]) f.get(rs);

		// check it's a regular grid
		double h = x[1] - x[0];
		// Every gap must equal the first one within 1e-6, which means an equally spaced grid.
		for(int i = 1; i < x.length-1; i++) {
			Assert.assertEquals(h,x[i+1]-x[i],1e-6);
		}

	}


	@Test
	public void testRegularSpline() {
		// sample the sine function at random points
		double N = 1e6;
		double[] x = new double[(int) N];
		double[] y = new double[(int) N];
		for(int i = 0; i < N; i++) {
			x[i] = RandGenerator.randUniform(0, Math.PI);
			y[i] = Math.sin(x[i]);
		}

		// we'll actually do it 10 times
		for(int k = 0; k < 10; k++) {
			@SuppressWarnings("unused")
			long time = System.currentTimeMillis();

			// measure the average error between this spline's evaluation and the function's
			// evaluation
			double err = 0;
			for(int i = 0; i < N; i++) {
				err += Math.abs(y[i] - rs.evaluate(x[i]));
			}
			// The mean absolute error over a million random points in [0, pi] must stay below 1e-4
			// on each of the 10 passes.
			Assert.assertTrue( err/N < 1e-4 );
		}
	}

	@Test
	public void testLinearInterpolation() {
		// sample the sine function at random points
		double N = 1e6;
		double[] x = new double[(int) N];
		double[] y = new double[(int) N];
		for(int i = 0; i < N; i++) {
			x[i] = RandGenerator.randUniform(0, Math.PI);
			y[i] = Math.sin(x[i]);
		}

		// The linear interpolation is built on the same 100-point range as the spline, so both
		// tests face the same error bound.
		LinearInterpolation li = new LinearInterpolation(sin,0,Math.PI,100);

		// we'll actually do it 10 times
		for(int k = 0; k < 10; k++) {
			@SuppressWarnings("unused")
			long time = System.currentTimeMillis();

			// measure the average error between the interpolation's evaluation and the function's
			// evaluation
			double err = 0;
			for(int i = 0; i < N; i++) {
				err += Math.abs(y[i] - li.evaluate(x[i]));
			}
			Assert.assertTrue( err/N < 1e-4 );
		}
	}


	private static final Function sin = new Function() {
		@Override
		public double evaluate(double x) {
			return Math.sin(x);
		}
		@Override
		public Function clone() {
			// Returning the same instance is enough because this function keeps no state.
			return this;
		}
	};

	private static final RegularSpline rs = new RegularSpline(sin,0,Math.PI,100);


}
