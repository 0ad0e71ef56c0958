/*
 * Checks that a 2-D spline built on a regular grid reproduces known functions: the bicubic x³y³,
 * sin x · cos y, and a Fourier series whose mixed derivative is supplied separately. Each test
 * samples a fine grid with step 0.01 and sums squared differences times 1e-4, the area of one
 * sample cell, as an estimate of the integrated squared error. The IO test instead round-trips a
 * spline through an in-memory byte stream and compares the copy with the original.
 */
package tests.junit.calc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import jbcl.calc.numeric.functions.FourierSeries2D;
import jbcl.calc.numeric.functions.FunctionWithGradient;
import jbcl.calc.numeric.functions.RegularSpline2D;
import jbcl.calc.numeric.functions.TwoDimensionalFunction;

import org.junit.Assert;
import org.junit.Test;

public class TestRegularSpline2D {



	@Test
	public void testCubicInterpolation() {
		final SimpleBiCubicFunction f = new SimpleBiCubicFunction();
		// The 1, 0.1, 2 triples cover the same [1,2] square that the loops below sample.
		final RegularSpline2D s = new RegularSpline2D(f, 1, 0.1 , 2 , 1, 0.1 , 2);
		final double[] xy = new double[] {1,1};
		double err = 0;
		// x accumulates 0.01 in floating point, so the number of samples per axis can be 100 or
		// 101.
		for(double x = 1; x < 2; x+= 0.01) {
			for(double y = 1; y < 2; y+= 0.01) {
				xy[0]=x; xy[1] = y;
				final double t = f.evaluate(xy) - s.evaluate(x,y);
				err += t*t*1e-4;
			}
		}
		Assert.assertTrue(err < 1e-4);
	}

	@Test
	public void testInterpolationError() {
		final SinCosFunction f = new SinCosFunction();
		final RegularSpline2D s = new RegularSpline2D(f, -3, 0.1 , 3 , -3, 0.1 , 3);
		final double[] xy = new double[] {1,1};
		double err = 0;
		for(double x = -3; x < 3; x+= 0.01) {
			for(double y = -3; y < 3; y+= 0.01) {
				xy[0]=x; xy[1] = y;
				final double t = f.evaluate(xy) - s.evaluate(x,y);
				err += t*t*1e-4;
			}
		}
		Assert.assertTrue(err < 1e-4);
	}


	@Test
	public void testIO() throws FileNotFoundException, IOException, ClassNotFoundException {
		final SinCosFunction f = new SinCosFunction();
		// The grid spacing differs per axis here (1 and 0.5), so the round trip has to keep both.
		final RegularSpline2D s = new RegularSpline2D(f, -3, 1 , 3 , -3, 0.5 , 3);
		ByteArrayOutputStream out = new ByteArrayOutputStream(2000*1024);
		RegularSpline2D.serialize(s,out);
		ByteArrayInputStream reader = new ByteArrayInputStream(out.toByteArray());
		final RegularSpline2D s2 = RegularSpline2D.deserialize(reader);
		final double[] xy = new double[] {1,1};
		double err = 0;
		// compare the original spline with the deserialized one on a fine grid
		for(double x = -3; x < 3; x+= 0.01) {
			for(double y = -3; y < 3; y+= 0.01) {
				xy[0]=x; xy[1] = y;
				// Mixes the array and two-argument forms of evaluate, so a mismatch between those
				// overloads would also show up as error.
				final double t = s.evaluate(xy) - s2.evaluate(x,y);
				err += t*t*1e-4;
			}
		}
		Assert.assertTrue(err < 1e-3);
	}

	@Test
	public void interpolateFourier2D() {
		// coefficients of the fourier series
		double[][] a = new double[][] {{0,0},{0,1}};
		double[][] b = new double[][] {{0,0},{0,2}};
		double[][] c = new double[][] {{0,0},{0,3}};
		double[][] d = new double[][] {{0,0},{0,-1}};
		// create the fourier series
		final FourierSeries2D f = new FourierSeries2D(1,a,b,c,d);
		// get its gradient in dx
		final FunctionWithGradient fdx = f.gradient()[0];
		// get its mixed derivative in dx,dy
		final TwoDimensionalFunction dxdy = new TwoDimensionalFunction() {
			
			@Override
			public Object clone() {
				return null;
			}
			
			@Override
			public double evaluate(double x, double y) {
				args[0]=x; args[1]=y;
				// grad[1] of the x-derivative is its derivative in y, which is the mixed
				// derivative passed to the spline below.
				fdx.evaluate(args, grad);
				return grad[1];
			}
			
			// grad and args are reused on every call, so concurrent calls on this object would
			// overwrite each other.
			final double[] grad = new double[] {0,0};
			final double[] args = new double[] {0,0};
		};
		// create the interpolation and compare it with the series on a fine grid
		final RegularSpline2D s = new RegularSpline2D(f, -3.2, 0.1 , 3.2 , -3.2, 0.1 , 3.2,dxdy);
		final double[] xy = new double[] {1,1};
		double err = 0;
		for(double x = -3; x < 3; x+= 0.01) {
			for(double y = -3; y < 3; y+= 0.01) {
				xy[0]=x; xy[1] = y;
				final double t = f.evaluate(xy) - s.evaluate(x,y);
				err += t*t*1e-4;
			}
		}
		Assert.assertTrue(err < 1e-1);
	}
	
	/**
	 * A simple bicubic function x^3 * y^3 together with its cubic terms and their derivatives.
	 */
	private class SimpleBiCubicFunction
	implements FunctionWithGradient
	{
		@Override
		public double evaluate(double[] xy) {
			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;

			double x3 = x2*x;
			double y3 = y2*y;

			return x3 * y3;
		}

		/**
		 * Each entry is ∂/∂x of the matching getCubicTerms monomial; at (1,2), v[0] = 3·1·8 = 24.
		 */
		public double[] getCubicDerivativeXTerms(double[] xy) {
			double[] v = new double[16];

			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;
			double y3 = y2*y;

			v[0] = 3 * x2 * y3;
			v[1] = 3 * x2 * y2;
			v[2] = 3 * x2 * y;
			v[3] = 3 * x2;

			v[4] = 2 * x * y3;
			v[5] = 2 * x * y2;
			v[6] = 2 * x * y;
			v[7] = 2 * x;

			v[8] = y3;
			v[9] = y2;
			v[10] = y;
			v[11] = 1;

			v[12] = 0;
			v[13] = 0;
			v[14] = 0;
			v[15] = 0;

			return v;
		}

		/**
		 * ∂/∂y of each monomial in getCubicTerms order; terms without y, every fourth entry,
		 * become 0.
		 */
		public double[] getCubicDerivativeYTerms(double[] xy) {
			double[] v = new double[16];

			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;
			double x3 = x2 * x;

			v[0] = x3 * 3 * y2;
			v[1] = x3 * 2 * y;
			v[2] = x3;
			v[3] = 0;

			v[4] = x2 * 3 * y2;
			v[5] = x2 * 2 * y;
			v[6] = x2;
			v[7] = 0;

			v[8] = x * 3 * y2;
			v[9] = x * 2 * y;
			v[10] = x;
			v[11] = 0;

			v[12] = 3 * y2;
			v[13] = 2 * y;
			v[14] = 1;
			v[15] = 0;

			return v;
		}

		/**
		 * Mixed ∂²/∂x∂y of each monomial; for example x²y² gives 4xy in v[5], and terms lacking x
		 * or y are 0.
		 */
		public double[] getCubicDerivativeXYTerms(double[] xy) {
			double[] v = new double[16];

			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;

			v[0] = 9 * x2 * y2;
			v[1] = 6 * x2 * y;
			v[2] = 3 * x2;
			v[3] = 0;

			v[4] = 6 * x * y2;
			v[5] = 4 * x * y;
			v[6] = 2 * x;
			v[7] = 0;

			v[8] = 3 * y2;
			v[9] = 2 * y;
			v[10] = 1;
			v[11] = 0;

			v[12] = 0;
			v[13] = 0;
			v[14] = 0;
			v[15] = 0;

			return v;
		}

		/**
		 * Lists the 16 monomials x^i·y^j with i and j running from 3 down to 0, so entry
		 * 4(3-i)+(3-j) holds x^i·y^j.
		 */
		public double[] getCubicTerms(double[] xy) {
			double[] v = new double[16];

			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;
			double x3 = x2 * x;
			double y3 = y2 * y;

			v[0] = x3 * y3;
			v[1] = x3 * y2;
			v[2] = x3 * y;
			v[3] = x3;

			v[4] = x2 * y3;
			v[5] = x2 * y2;
			v[6] = x2 * y;
			v[7] = x2;

			v[8] = x * y3;
			v[9] = x * y2;
			v[10] = x * y;
			v[11] = x;

			v[12] = y3;
			v[13] = y2;
			v[14] = y;
			v[15] = 1;

			return v;
		}

		/**
		 * Writes both partial derivatives into grad and returns the value; at (1,2) that gives
		 * grad (24, 12) and value 8.
		 */
		@Override
		public double evaluate(double[] xy, double[] grad) {
			double x = xy[0];
			double y = xy[1];
			double x2 = x*x;
			double y2 = y*y;

			double x3 = x2*x;
			double y3 = y2*y;

			// derivatives in dx and dy
			grad[0] = 3*x2 * y3;
			grad[1] = 3*x3 * y2;

			return x3 * y3;
		}

		@Override
		public SimpleBiCubicFunction clone() {
			return new SimpleBiCubicFunction();
		}
	}

	/**
	 * sin x · cos y with its exact partials; as a non-static inner class, its instances need an
	 * enclosing test object.
	 */
	public class SinCosFunction implements FunctionWithGradient {
		@Override
		public double evaluate(double[] xy) {
			return Math.sin(xy[0]) * Math.cos(xy[1]);
		}

		@Override
		public double evaluate(double[] xy, double[] grad) {
			grad[0] = Math.cos(xy[0]) * Math.cos(xy[1]);
			grad[1] = - Math.sin(xy[0]) * Math.sin(xy[1]);
			return Math.sin(xy[0]) * Math.cos(xy[1]);
		}

		@Override
		public SinCosFunction clone() {
			return new SinCosFunction();
		}
	}

}
