/*
 * Round-trips gap handling on a Sequence: gaps are inserted from an array, encoded back into the
 * same array, then removed to restore the original letters.
 */
package tests.junit.data;

import jbcl.data.types.Sequence;

import org.junit.Assert;
import org.junit.Test;

public class TestSequence {
	@Test
	public void testGapsEncoding() {
		Sequence seq = new Sequence(
			"MTYKLILNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE",
			1);
		
		// The expected string fits reading this as a leading gap count of 0 followed by (letters,
		// gaps) pairs: 2 letters then 3 gaps, three times.
		int[] gaps = {0, 2, 3, 2, 3, 2, 3};
		Sequence seq2 = seq.insertGaps(gaps);
		Assert.assertEquals(
			"MT___YK___LI___LNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE",
			seq2.toString());
		
		int[] enc_gaps = seq2.encodeGaps();
		
		// Only the first gaps.length entries of the encoded array are checked.
		for (int i=0; i<gaps.length; i++)
			Assert.assertEquals(gaps[i], enc_gaps[i]);
		
		Assert.assertEquals(
			"MTYKLILNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE",
			seq2.removeGaps().toString());
	}
}
