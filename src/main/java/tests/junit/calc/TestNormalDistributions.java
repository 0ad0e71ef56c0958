/*
 * Checks the normal-distribution code through three routes: static density and CDF functions that
 * take value, mean and standard deviation; a one-dimensional instance holding those parameters;
 * and a two-dimensional multivariate instance. Results are compared either numerically within a
 * tolerance or as exact text, so the printf and R-export formatting is pinned down too. The
 * instance tests also check two things: estimate replaces the stored parameters with sample
 * values, and estimateRobust stays near the true parameters when uniform outliers are mixed in.
 */
package tests.junit.calc;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import jbcl.calc.numeric.functions.MultivariateNormal;
import jbcl.calc.numeric.functions.NormalDistribution;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.statistics.SimpleStatistics;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestNormalDistributions {
	
	@Test
	public void testMultinormalOutput() {
		double[] expect = new double[]{179.288,    64.432 };
		double[][] cov = new double[][]{
				{ 70.822,   -5.349 },
				{ -5.349,   43.586 }};
		// The covariance is symmetric, so this test cannot tell whether the cbind text lists rows
		// or columns.
		MultivariateNormal n = new MultivariateNormal(expect, cov);
		// check output 
		StringWriter s = new StringWriter();
		PrintWriter out = new PrintWriter(s);
		out.println(n.toStringR("myFunc"));
		String expected =
				"myFuncAvg<-c( 179.288,   64.432)\nmyFuncCov<-cbind(c(  70.822,   -5.349),\nc(  -5.349,   43.586)\n)\n";
		// Both sides are trimmed, so the newline added by println and the final newline of the
		// expected text do not count.
		assertEquals(expected.trim(), s.toString().trim());
	}
	
	@Test
	public void testCDF() {
		// At ±100 standard deviations the CDF must saturate to 0 and 1. Points 0.5 and 1.5 are
		// checked to four decimals against Φ(0.5)≈0.69146 and Φ(1.5)≈0.93319.
		assertEquals(NormalDistribution.evaluateCdf(-100.0, 0.0, 1.0), 0.0, 1.0E-6);
		assertEquals(NormalDistribution.evaluateCdf(100.0, 0.0, 1.0), 1.0, 1.0E-7);
		
		assertEquals(NormalDistribution.evaluateCdf(0.0, 0.0, 1.0), 0.5, 1.0E-7);		
		assertEquals(NormalDistribution.evaluateCdf(0.5, 0.0, 1.0), 0.6915, 1e-4);
		assertEquals(NormalDistribution.evaluateCdf(1.5, 0.0, 1.0), 0.9332, 1e-4);
	}
	
	@Test
	public void testNormalOutput() {
		StringWriter s = new StringWriter();
		PrintWriter out = new PrintWriter(s);
		// The third argument is the standard deviation: z=(2.5−1.3)/2.0=0.6, and the standard
		// density 0.33322 divided by 2.0 gives the expected 0.166612, while Φ(0.6)=0.725747.
		// Locale.ENGLISH keeps the decimal point fixed for the text comparison.
		out.printf(Locale.ENGLISH, 
				   "Probability for 2.5 from N(1.3,2.0) is: %8.6f\n", 
				   NormalDistribution.evaluate(2.5, 1.3, 2.0));
		
		out.printf(Locale.ENGLISH, 
				   "Cumulative probability:                 %8.6f\n", 
				   NormalDistribution.evaluateCdf(2.5, 1.3, 2.0));
		
		// three different ways to use Normal distribution
		// 1st - by static methods described above
		// 2nd - by obtaining an 1D instance
		NormalDistribution n = new NormalDistribution(1.3, 2.0);
		out.printf(Locale.ENGLISH, 
				   "P(2.5) from N(1.3,2.0) is: %8.6f\n", 
				   n.evaluate(2.5));
		out.printf(Locale.ENGLISH, 
				   "Cumulative probability:    %8.6f\n", 
				   n.evaluateCdf(2.5));
		out.printf(Locale.ENGLISH, "mean: %5.2f\n", n.getMean());
		out.printf(Locale.ENGLISH, "sdev: %5.2f\n", n.getStandardDeviation());
		// 3rd - by obtaining an recalibrating existing instance
		out.printf(Locale.ENGLISH, "copy&paste to R:\n%s\n", n.toStringR("myFunc"));
		double[] randomSample = new double[] {
				-4.974704, -5.717165, -4.519678, -5.534579, -4.663136, -5.547456,
				-5.095775, -5.127195, -4.895149, -4.765237, -4.917844, -4.878409,
				-4.159372, -4.634359, -5.488144, -5.024601, -4.821092, -6.005002, 
				-5.267004, -5.109307, -4.023034, -4.257437, -4.643286, -5.260713,
				-5.118097, -4.999136, -5.092324, -4.655800, -5.537776, -5.678547
		};
		// estimate overwrites the mean 1.3 and sd 2.0 with the sample values, which the next line
		// prints at full double precision.
		n.estimate(randomSample);
		out.println(n);
		String shouldBe = 
				"Probability for 2.5 from N(1.3,2.0) is: 0.166612\n" +
				"Cumulative probability:                 0.725747\n" +
				"P(2.5) from N(1.3,2.0) is: 0.166612\n" +
				"Cumulative probability:    0.725747\n" +
				"mean:  1.30\n" +
				"sdev:  2.00\n" +
				"copy&paste to R:\n" +
				"myFunc<-function(x) { return(0.5*dnorm(x,mean=1.3,sd=2.0)) }\n" +
				"avg: -5.013711933333335 sdev: 0.4678695128232176\n";
		assertEquals(shouldBe, s.toString());
	}
	
	@Test
	public void testRobustEstimation() {
		int N = 100000;
		double[] data = new double[N];
		// all but the last 100 points come from Normal distribution
		for (int i = 0; i < N - 100; i++) {
			data[i] = RandGenerator.randNormal(0.0, 7.5);
		}
		// the last 100 points are random
		for ( int i = N - 100; i < N; i++) {
			data[i] = RandGenerator.randUniform(-50.0, 50.0);
		}
		// create the normal distribution instance
		NormalDistribution n = new NormalDistribution(0.0, 1.0);
		// use standard estimation - don't exclude the random data
		n.estimate(data);
		// After a plain estimate, the stored sd must match the square root of
		// SimpleStatistics.variance, so both must use the same divisor.
		assertEquals(n.getStandardDeviation(), Math.sqrt(SimpleStatistics.variance(data)), 1.0E-7);
		assertEquals(n.getMean(), SimpleStatistics.average(data), 1.0E-7);
		// use robust estimation to exclude outliers
		n.estimateRobust(data, 0.99);
		// With 99,900 points of sd 7.5, the standard error of the mean is about 7.5/316≈0.024, so
		// 0.08 allows roughly three standard errors. Each cutoff, 0.99, 0.90 and 0.80, must bring
		// both estimates back within these bounds.
		assertEquals(n.getMean(), 0.0, 8.0E-2);
		assertEquals(n.getStandardDeviation(), 7.5, 1.0E-1);
		
		n.estimateRobust(data, 0.90);
		assertEquals(n.getMean(), 0.0, 8.0E-2);
		assertEquals(n.getStandardDeviation(), 7.5, 1.0E-1);
		
		n.estimateRobust(data, 0.80);
		assertEquals(n.getMean(), 0.0, 8.0E-2);
		assertEquals(n.getStandardDeviation(), 7.5, 1.0E-1);		
	}
}
