/*
 * Statistical checks on the random utilities: shuffling should leave each slot with the same
 * average value, normal samples should have mean 0 and variance 1, and a histogram of them should
 * peak in one of its two middle bins. Each test draws fresh random data, so results vary between
 * runs within the stated tolerances.
 */
package tests.junit.calc;

import jbcl.calc.numeric.functions.Function;
import jbcl.calc.statistics.Histogram;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.statistics.RandPermutations;
import jbcl.calc.statistics.SimpleStatistics;
import jbcl.util.Generators;

import org.junit.Assert;
import org.junit.Test;

public class TestRandoms {
	public static final double EPSILON = 0.01;
	public static final double N_PERMUTATIONS = 1e7;


	@Test
	public void testPermutations() {
		int[] arrayInt = Generators.integers(0, 9, 1);
		// The expected per-slot average is the midpoint of the first and last element.
		final double result = (arrayInt[arrayInt.length - 1] + arrayInt[0]) / 2.0;
		int[] sum = new int[arrayInt.length];
		RandPermutations<Integer> shuffler = new RandPermutations<Integer>();
		for (int i = 0; i < N_PERMUTATIONS; ++i) {
			// The return value is ignored, so the sums change only if this call reorders arrayInt
			// itself; each shuffle starts from the previous one's order.
			shuffler.getRandomPermutation(arrayInt);
			for(int j = 0; j < arrayInt.length; j++) {
				sum[j] += arrayInt[j];
			}
		}
		for(int j = 0; j < arrayInt.length; j++) {
			Assert.assertTrue("Distribution of permutations doesn't look uniform but exceeds more than " + EPSILON,Math.abs(sum[j]/N_PERMUTATIONS - result) < EPSILON);
		}
	}

	@Test
	public void testSimpleStatistics() {
		double[] data = new double[1000000];
		RandGenerator.randNormal(data);
		Assert.assertEquals(0.0,SimpleStatistics.average(data),EPSILON);
		Assert.assertEquals(1.0,SimpleStatistics.variance(data),EPSILON);
	}

	@Test
	public void testRandomFunction() {
		double[] data = new double[10000];
		Function f = RandGenerator.getNormalRndFunction(10.0, 1.0);
		for(int i = 0; i < data.length; i++) {
			data[i] = f.evaluate(i);
		}
		Assert.assertEquals(10.0,SimpleStatistics.average(data),1.0);
		Assert.assertEquals(1.0,SimpleStatistics.variance(data),1.0);
	}

	@Test
	public void testNormalHistogram() {
		double[] data = new double[100000];
		RandGenerator.randNormal(data);
		Histogram h = new Histogram(100, -10.0, 10.0);
		h.insert(data);
		// With 100 bins, 49 and 50 are the two middle indices.
		Assert.assertTrue( h.highestBin() == 49 || h.highestBin() == 50);
	}
}
