/*
 * Checks SimpleStatistics against hand-checkable fixed data and against large random samples.
 * Ten-element double and int arrays, with several weight arrays, go through the static average,
 * variance, covariance, min and max methods, and results are compared with stored expected values.
 * The same doubles are then fed one at a time to an accumulating instance. RandGenerator samples
 * check quantiles against roots of the normal CDF, the six-value statistics summary against known
 * moments, and covariance matrices against pairwise covariances. The random tests draw fresh data
 * on each run, so they pass only within their sampling tolerances.
 */
package tests.junit.calc;

import jbcl.calc.numeric.RootFinder;
import jbcl.calc.numeric.functions.Function;
import jbcl.calc.numeric.functions.NormalCDF;
import jbcl.calc.numeric.functions.ShiftedFunction;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.statistics.SimpleStatistics;
import jbcl.data.basic.SixTuple;

import org.junit.Assert;
import org.junit.Test;

public class TestSimpleStatistics {

	/**
	 * Tolerance for results computed from the fixed ten-element arrays, where the expected values
	 * are exact to about six digits.
	 */
	public static final double EPSILON = 0.0001;
	/**
	 * Looser tolerance for estimates from random samples, which vary from run to run.
	 */
	public static final double EPSILON2 = 0.03;
	public static final double TEST_DIFF = 0.1;

	private double[] test_data = new double[] { 0.131538, 0.755605, 0.458650, 0.532767, 0.218959, 0.047045,
			0.678865, 0.679296, 0.934693, 0.383502 };
	private double[] test_wghts = 
			    new double[] { 0.519416, 0.830965, 0.034572, 0.053462, 0.5297, 0.671149, 0.007698, 0.383416, 0.066842, 0.417486 };
	/**
	 * Both constant weight arrays must give the plain average and variance, so the tests expect
	 * the result not to depend on the shared weight value.
	 */
	private double[] test_wghts2 = new double[] { 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1 };
	private double[] test_wghts3 = new double[] { 0.3, 0.3, 0.3, 0.3, 0.3, 0.3, 0.3, 0.3, 0.3, 0.3 };

	/**
	 * Worked check: the sum is 705, so the average is 70.5; squared deviations from 70.5 sum to
	 * 10660.5, and 10660.5 / 9 = 1184.5, so variance divides by n - 1.
	 */
	private int[] test_i_data = new int[] { 153, 65, 50, 67, 59, 45, 85, 96, 33, 52 };

	/**
	 * Used both as weights for the weighted average and as a second series for covariance.
	 */
	private int[] test_i_wghts = new int[] { 6, 5, 2, 3, 9, 11, 8, 16, 2, 6 };
	private double expected_d_avg = 0.482092;
	private double expected_d_var = 0.083499;
	private double expected_d_var_wght = 0.1000228;
	private double expected_d_cov = -0.03533878;
	private double expected_d_min = 0.047045;
	private double expected_d_max = 0.934693;
	private double expected_d_avg_wght = 0.391601;
	private double expected_i_avg = 70.5;
	private double expected_i_var = 1184.5;
	/**
	 * Worked check: test_i_wghts has mean 6.8; the cross products of deviations from 70.5 and 6.8
	 * sum to 370, and 370 / 9 = 41.1111.
	 */
	private double expected_i_cov = 41.1111;
	private double expected_i_min = 33;
	private double expected_i_max = 153;
	/**
	 * Worked check: the weights sum to 68 and the weighted sum is 5164, so 5164 / 68 = 75.941176.
	 */
	private double expected_i_avg_wght = 75.941176;

	@Test
	public void testQuantiles() {
		// Simple Gaussian distribution test 
		NormalCDF cdf = new NormalCDF(0, 1);
		// 100000 draws keep the sample quantiles within EPSILON2 of the exact normal quantiles.
		double[] sample = new double[100000];
		RandGenerator.randNormal(sample);
		
	    double[] qPoints = new double[] {0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9};
	    
	    double[] q = SimpleStatistics.quantiles(sample, qPoints); 
	    
	    for (int qi = 0; qi < q.length; qi++) {
	    	// The root of the CDF shifted down by p is where the CDF equals p, i.e. the exact
	    	// quantile; for example, p = 0.5 gives 0 and p = 0.9 gives about 1.2816. The interval
	    	// [-20, 20] brackets every root.
	    	Function quantileFunction = new ShiftedFunction(cdf, 0, -qPoints[qi]);
	    	double vq = RootFinder.bisection(quantileFunction, -20, 20);
		    Assert.assertEquals(vq, q[qi], EPSILON2);
	    }
	}
	
	@Test
	public void testSimpleStatistics() {
		Assert.assertTrue("SimpleStatistics.average returned: " + SimpleStatistics.average(test_data),
				Math.abs(SimpleStatistics.average(test_data) - expected_d_avg) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.average returned: " + SimpleStatistics.average(test_data, test_wghts2),
				Math.abs(SimpleStatistics.average(test_data, test_wghts2) - expected_d_avg) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.average returned: " + SimpleStatistics.average(test_data, test_wghts3),
				Math.abs(SimpleStatistics.average(test_data, test_wghts3) - expected_d_avg) < EPSILON);

		Assert.assertTrue(
				"SimpleStatistics.variance weighted returned: " + SimpleStatistics.variance(test_data, test_wghts2),
				Math.abs(SimpleStatistics.variance(test_data, test_wghts2) - expected_d_var) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.variance weighted returned: " + SimpleStatistics.variance(test_data, test_wghts3),
				Math.abs(SimpleStatistics.variance(test_data, test_wghts3) - expected_d_var) < EPSILON);
		// Unequal weights change the result, so this case has its own expected value.
		Assert.assertTrue(
				"SimpleStatistics.variance weighted returned: " + SimpleStatistics.variance(test_data, test_wghts),
				Math.abs(SimpleStatistics.variance(test_data, test_wghts) - expected_d_var_wght) < EPSILON);
		Assert.assertTrue("SimpleStatistics.variance returned: " + SimpleStatistics.variance(test_data),
				Math.abs(SimpleStatistics.variance(test_data) - expected_d_var) < EPSILON);
		// The two-array covariance treats the second array as another series, not as weights, as
		// the int check in expected_i_cov confirms.
		Assert.assertTrue(
				"SimpleStatistics.covariance returned: " + SimpleStatistics.covariance(test_data, test_wghts),
				Math.abs(SimpleStatistics.covariance(test_data, test_wghts) - expected_d_cov) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.average returned: " + SimpleStatistics.average(test_data),
				Math.abs(SimpleStatistics.average(test_data, test_wghts) - expected_d_avg_wght) < EPSILON);
		Assert.assertTrue("SimpleStatistics.min returned: " + SimpleStatistics.min(test_data),
				Math.abs(SimpleStatistics.min(test_data) - expected_d_min) < EPSILON);
		Assert.assertTrue("SimpleStatistics.max returned: " + SimpleStatistics.max(test_data),
				Math.abs(SimpleStatistics.max(test_data) - expected_d_max) < EPSILON);
		Assert.assertTrue("SimpleStatistics.average returned: " + SimpleStatistics.average(test_data),
				Math.abs(SimpleStatistics.average(test_i_data) - expected_i_avg) < EPSILON);
		Assert.assertTrue("SimpleStatistics.variance returned: " + SimpleStatistics.variance(test_data),
				Math.abs(SimpleStatistics.variance(test_i_data) - expected_i_var) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.covariance returned: " + SimpleStatistics.covariance(test_data, test_wghts),
				Math.abs(SimpleStatistics.covariance(test_i_data, test_i_wghts) - expected_i_cov) < EPSILON);
		Assert.assertTrue(
				"SimpleStatistics.average returned: " + SimpleStatistics.average(test_data, test_wghts),
				Math.abs(SimpleStatistics.average(test_i_data, test_i_wghts) - expected_i_avg_wght) < EPSILON);
		Assert.assertTrue("SimpleStatistics.min returned: " + SimpleStatistics.min(test_data),
				Math.abs(SimpleStatistics.min(test_i_data) - expected_i_min) < EPSILON);
		Assert.assertTrue("SimpleStatistics.max returned: " + SimpleStatistics.max(test_data),
				Math.abs(SimpleStatistics.max(test_i_data) - expected_i_max) < EPSILON);

		// Accumulates values one add at a time; its getters must agree with the batch methods on
		// the same data.
		SimpleStatistics ss = new SimpleStatistics();
		for (double i : test_data)
			ss.add(i);
		Assert.assertTrue("SimpleStatistics.getAvg returned: " + ss.getAvg(),
				Math.abs(ss.getAvg() - expected_d_avg) < EPSILON);
		Assert.assertTrue("SimpleStatistics.getVar returned: " + ss.getVar(),
				Math.abs(ss.getVar() - expected_d_var) < EPSILON);
		Assert.assertTrue("SimpleStatistics.getMin returned: " + ss.getMin(),
				Math.abs(ss.getMin() - expected_d_min) < EPSILON);
		Assert.assertTrue("SimpleStatistics.getMax returned: " + ss.getMax(),
				Math.abs(ss.getMax() - expected_d_max) < EPSILON);
		
		
		// Test statistics
		double[] data = new double[1000000];
		RandGenerator.randUniform(data);
		// The summary's third to sixth entries are compared with the mean 0.5, variance 1/12,
		// skewness 0 and excess kurtosis -6/5 of a uniform distribution on [0, 1).
		SixTuple<Double, Double, Double, Double, Double, Double> res = SimpleStatistics.statistics(data);
		Assert.assertTrue(Math.abs(res.third-0.5) < EPSILON2);
		Assert.assertTrue(Math.abs(res.fourth-0.08333333333) < EPSILON2);
		// TEST_DIFF*30 equals 3, so the two higher-moment checks only catch gross errors.
		Assert.assertTrue(Math.abs(res.fifth) < TEST_DIFF*30);
		Assert.assertTrue(Math.abs(res.sixth+6.0/5) < TEST_DIFF*30);
		
		// Reuses the same array, overwritten with normal draws, whose expected mean, variance,
		// skewness and excess kurtosis are 0, 1, 0 and 0.
		RandGenerator.randNormal(data);
		res = SimpleStatistics.statistics(data);
		Assert.assertTrue(Math.abs(res.third) < EPSILON2);
		Assert.assertTrue(Math.abs(res.fourth-1) < EPSILON2);
		Assert.assertTrue(Math.abs(res.fifth) < 0.5*TEST_DIFF);
		Assert.assertTrue(Math.abs(res.sixth) < 0.5*TEST_DIFF);
	}
	
	@Test
	public void testCovariance() {
		int N_DATA = 100000;
		int N_DIM = 4;
		double[][] data = new double[N_DATA][N_DIM];
		for (int i = 0; i < N_DATA; ++i) {
			for (int j = 0; j < N_DIM; ++j) {
				// Each column is drawn independently with its own parameters, so off-diagonal
				// covariances should be near zero.
				data[i][j] = RandGenerator.randNormal(10.4 + 1.1*j, j+1); 
			}
		}
			
		// Each matrix entry must equal the two-array covariance of the matching columns; di and dj
		// are reused buffers, and dj is refilled for every j.
		double[][] cov = SimpleStatistics.covariance(data);
		double[] di = new double[N_DATA];
		double[] dj = new double[N_DATA];
		for (int i = 0; i < N_DIM; ++i) {
			for (int k = 0; k < N_DATA; ++k) {
				di[k] = data[k][i]; 
			}
			for (int j = 0; j < N_DIM; ++j) {
				for (int k = 0; k < N_DATA; ++k) {
					dj[k] = data[k][j]; 
				}
				Assert.assertEquals(SimpleStatistics.covariance(di, dj), cov[i][j], 0.0001);
				if (i != j) {
					// The matrix must be symmetric, and independent columns bound its off-diagonal
					// entries to 0.3.
					Assert.assertEquals(cov[j][i], cov[i][j], 0.0001);
					Assert.assertTrue(Math.abs(cov[i][j]) < 0.3);
				}
			}
		}
	
		// Test weights. Calculate variance and co-variance with various weights. 
		
		// Add a some regular weights will change nothing
		double nData = 100000;
		// Two independent standard normal columns, so the expected covariance matrix is the
		// identity.
		double[][] data2 = generateData((int)nData);
		double[] w = new double[(int)nData];
		for (int i = 0; i < nData; ++i) {
			w[i] = 2.45;
		}
		// Equal weights of 2.45 must leave the covariance at the identity.
		cov = SimpleStatistics.covariance(data2, w);
		Assert.assertEquals(cov[0][0], 1.0, EPSILON2);
		Assert.assertEquals(cov[1][1], 1.0, EPSILON2);
		Assert.assertEquals(cov[0][1], 0.0, EPSILON2);
	
		// Add a some irregular weights will also change nothing
		for (int i = 0; i < nData; ++i) {
			// Random weights drawn independently of the data are also expected to leave the
			// identity unchanged.
			w[i] = RandGenerator.randUniform();
		}
		cov = SimpleStatistics.covariance(data2, w);
		Assert.assertEquals(cov[0][0], 1.0, EPSILON2);
		Assert.assertEquals(cov[1][1], 1.0, EPSILON2);
		Assert.assertEquals(cov[0][1], 0.0, EPSILON2);
	}
	
	// Generate a random uncorrelated data with N data points
	private static double[][] generateData(int N) {
		// Column 0 and column 1 are filled from separate calls, so the two are independent.
		double[][] data = new double[N][2];
		for (int i = 0; i < N; ++i) {
			data[i][0] = RandGenerator.randNormal();
			data[i][1] = RandGenerator.randNormal();
		}
		return data;
	}

	// Generate a data set of dependent correlated normally distirbuted data
	// by applying a roto-translation (hence an orthogonal linear transformation)
	// to the data
	private static double[][] generateDependentData(int N) {
		double alpha = 0.785375;	// A random angle for rotation 
		// The Matrix to rotate and translate the (uncorrelated) data
		double a11 = Math.cos(alpha); 
		// a11 to a22 form the 2x2 rotation matrix [[cos, -sin], [sin, cos]], which is orthogonal.
		double a12 = -Math.sin(alpha);
		double a21 = Math.sin(alpha);
		double a22 = Math.cos(alpha);

		double[][] data = new double[N][2];
		for (int i = 0; i < N; ++i) {
			double x = RandGenerator.randNormal(); 
			double y = RandGenerator.randNormal();
			// Each independent pair (x, y) is rotated, then both coordinates are shifted by 3,
			// moving the mean to (3, 3).
			data[i][0] = x * a11 + y * a12;
			data[i][1] = x * a21 + y * a22;
			data[i][0] += 3;
			data[i][1] += 3;
		}
		return data;
	}
}
