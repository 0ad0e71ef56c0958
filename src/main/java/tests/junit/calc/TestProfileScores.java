/*
 * Checks two profile-comparison scores on 20-element probability vectors: a uniform profile,
 * profiles peaked at index 1 or 19, and background frequencies read from the AAFrequency
 * dictionary. The static block builds all four before any test runs, and the tests only read them.
 */
package tests.junit.calc;

import java.util.Arrays;

import jbcl.calc.alignment.scoring.L1Score;
import jbcl.calc.alignment.scoring.ProfSim;
import jbcl.data.dict.Dictionary;
import jbcl.data.dict.MonomersFactory;

import org.junit.Assert;
import org.junit.Test;

public class TestProfileScores {

	
	@Test
	public void testProfSimScore() {
		final ProfSim scorePS = new ProfSim();
		// check the score values and their order:
		Assert.assertEquals(0.5,scorePS.score(freq, freq),0.001);
		Assert.assertEquals(0.509,scorePS.score(probEq, probEq),0.01);
		// A uniform profile against one peaked at index 1 must score below a peaked profile
		// matched with itself.
		Assert.assertTrue( scorePS.score(probEq, probA)< scorePS.score(probW, probW));
	}
	
	
	@Test
	public void testL1Score() {
		final L1Score scoreL1 = new L1Score();
		// check the score values:
		Assert.assertEquals(1.0,scoreL1.score(freq, freq),0.00001);
		Assert.assertEquals(1.0,scoreL1.score(probA, probA),0.00001);
		Assert.assertEquals(1.0,scoreL1.score(probEq, probEq),0.00001);
		// The expected -0.52 equals 1 minus the summed absolute difference: 19 × |0.05 - 0.01| +
		// |0.05 - 0.81| = 0.76 + 0.76 = 1.52.
		Assert.assertEquals(-0.52,scoreL1.score(probEq, probA),0.00001);
	}
	
	
	private static final double[] probA = new double[20];
	private static final double[] probW = new double[20];
	private static final double[] probEq = new double[20];
	private static double[] freq;
	static {
		Arrays.fill(probEq, 0.05);
		Arrays.fill(probA, 0.01);
		Arrays.fill(probW, 0.01);
		// A peak of 1 - 19 × 0.01 = 0.81 makes each peaked vector sum to 1.
		probA[1] =  (1.0 - (19 * 0.01));
		probW[19] =  (1.0 - (19 * 0.01));
		freq = new double[20];
		final Dictionary d = new Dictionary(Dictionary.Dictionaries.findDictionary("AAFrequency"));
		double s = 0.0;
		for(int i = 0; i < 20; i++) {
			freq[i] = d.findDouble(MonomersFactory.get(i).threeLetterCode);
			s+=freq[i];
		}
		// Dividing by the raw total rescales freq to sum to 1, like the other profiles.
		for(int i = 0; i < 20; i++) {
			freq[i] = freq[i]/s;
		}

	}
	
	
	
	
}
