/*
 * Compares kernel density estimates built from 10000 normal draws against the true normal density.
 * The 2D check uses summed squared error on a grid. The 1D check uses squared error on a grid plus
 * the average log-likelihood at the samples, with fixed and adaptive bandwidths.
 */
package tests.junit.calc;

import jbcl.calc.numeric.functions.FunctionWithGradient;
import jbcl.calc.numeric.functions.MultivariateNormal;
import jbcl.calc.numeric.functions.NormalDistribution;
import jbcl.calc.statistics.MultidimensionalKDE;
import jbcl.calc.statistics.OneDimKDE;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.statistics.kernels.NormalKernel;
import jbcl.calc.statistics.kernels.ProductKernel;

import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class TestKDE
{

	public void testMultiKDE2D()
	{
		int howMany = 10000;
		
		double [][] data = new double[howMany][2];
		for(int i = 0; i < howMany; i++)
		{
			data[i] = new double[2];
			data[i][0] = RandGenerator.randNormal(1.0, 1.0);
			// truth uses variance 4.0 for this axis, which pairs with 2.0 here read as a standard
			// deviation.
			data[i][1] = RandGenerator.randNormal(-2.0, 2.0);
		}
		
		FunctionWithGradient k = new ProductKernel(new NormalKernel(),2); 
		double [] bandwidth = {0.25,0.25};
		MultidimensionalKDE f = new MultidimensionalKDE(data, bandwidth, k);
		MultidimensionalKDE fAd = new MultidimensionalKDE(data, bandwidth, k);
		double [] e = {1.0, -2.0};
		double [][] cov = {{1.0,0.0},{0.0,4.0}};
		MultivariateNormal truth = new MultivariateNormal(e,cov);
		
		double [] arg = new double[2];
		
		double err1 = 0.0, err2 = 0.0;
		
		// The grid is 25 x-values by 49 y-values at step 0.25. Squared errors over all of them are
		// summed and must stay below 0.1.
		for(double x = -2.0; x <= 4.0; x+=0.25)
		{
			arg[0] = x;
			for(double y = -8.0; y <= 4.0; y+=0.25)
			{
				arg[1] = y;
				System.out.printf("%5.2f %5.2f %7.5f %7.5f %7.5f\n",x,y,f.evaluate(arg), fAd.evaluate(arg), truth.evaluate(arg));
				double t = (f.evaluate(arg)-truth.evaluate(arg));
				err1 += t*t;
				t = (fAd.evaluate(arg) - truth.evaluate(arg));
				err2 += t*t;
			}
		}
		System.out.printf("%7.5f %7.5f\n",err1,err2);
		assertTrue(err1 < 0.1);
		assertTrue(err2 < 0.1);
	}
	
	
	@Test
	public void test1DError()
	{
		int howMany = 10000;
		
		double [] data = new double[howMany];
		for(int i = 0; i < howMany; i++)
		{
			data[i] = RandGenerator.randNormal(1.0, 1.0);
		}
			
		// Both estimators use bandwidth 0.1 and a standard normal kernel. Only fAdd is switched to
		// an adaptive bandwidth before evaluation.
		OneDimKDE f = new OneDimKDE(data, 0.1, new NormalDistribution(0.0,1.0));
		OneDimKDE fAdd = new OneDimKDE(data, 0.1, new NormalDistribution(0.0,1.0));
		fAdd.adaptiveBandwidth();
		NormalDistribution truth = new NormalDistribution(1.0,1.0);
		
		double loglike = 0.0, logLikeAdd = 0.0;
		double err = 0.0;
		double errAdd = 0.0;
		
		// Log-density summed at each sample. Its mean over 10000 samples must stay below 1.0.
		for(int i = 0; i < howMany; i++)
		{
			loglike += Math.log(f.evaluate(data[i]));
			logLikeAdd += Math.log(fAdd.evaluate(data[i]));
		}
		
		// Roughly 100 grid points from -4 to 6. The error sum is later divided by the sample
		// count, not by the point count.
		for(double x = -4.0; x <= 6.0; x+=0.1)
		{
			double t = truth.evaluate(x);
			err += (t-f.evaluate(x))*(t-f.evaluate(x));
			errAdd += (t-fAdd.evaluate(x))*(t-fAdd.evaluate(x));
		}
		// Dividing by 10000 means the summed squared error must be below 0.01.
		assertTrue((err / howMany) < 0.000001);
		assertTrue((errAdd / howMany) < 0.000001);
		assertTrue((loglike / howMany) < 1.0);
		assertTrue((logLikeAdd / howMany) < 1.0);
	}
}
