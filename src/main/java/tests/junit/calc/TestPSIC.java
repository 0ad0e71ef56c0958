package tests.junit.calc;

import jbcl.calc.alignment.PSICWeighting;
import jbcl.calc.alignment.WeightedSequenceProfile;
import jbcl.data.types.SequenceProfile;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestPSIC {

	@Test public void testPSICWeights() {
		String[] seq = new String[]{
				"AECKI",
				"AAALI",
				"EEEMI",
				"CCCNI",
		};
		PSICWeighting wghts = new PSICWeighting(seq, '_');
		// two A's in the first position
		assertEquals(2.0, wghts.rawCounts(0, 'A'), 1e-6);
		// the effective count x satisfies 0.95^x == 0.9125
		double t = Math.log(0.9125);
		t /= Math.log(0.95);
		assertEquals(t, wghts.effectiveCounts(0, 'A'), 1.0E-4);		
	}
	
	@Test public void testPSICProfile() {
		String[] seq = new String[]{
				"AECKI",
				"AAALI",
				"EEEMI",
				"CCCNI",
		};
		PSICWeighting wghts = new PSICWeighting(seq, '_');
		// The symbol alphabet below has 20 amino acids plus '_', the gap character passed to
		// PSICWeighting, which is 21 columns in all.
		WeightedSequenceProfile profBuilder = new WeightedSequenceProfile(seq, 0);
		SequenceProfile p = profBuilder.computeProfile(wghts);
		char[] aaCodes = "ACDEFGHIKLMNPQRSTVWY_".toCharArray();
		for (int i = 0; i < seq[0].length(); i++) {
			double w = 0.0;
			// at position i, w is the total effective count over all symbols
			for (char aa: aaCodes) { w += wghts.effectiveCounts(i, aa); }
			for(int j = 0; j < 21; j++) {
				// Columns with zero probability are skipped, so only symbols that occur are
				// checked.
				if (p.getProbability(i, j) > 0) {
					// profile counts for j-th column of i-th group must be equal to probabilities computed above
					char aa = p.getColumnMonomer(j).oneLetterCode;
					// Each profile probability must equal that symbol's effective count divided by
					// the total effective count at that position.
					assertEquals(wghts.effectiveCounts(i, aa) / w, p.getProbability(i, j), 1.0E-4);					
				}
			}
		}
	}
}
