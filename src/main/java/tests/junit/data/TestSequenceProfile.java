/*
 * Loads one protein profile both from a binary checkpoint resource and from a text PSSM resource,
 * and checks its size and how far its most probable sequence departs from its own sequence. A
 * further test writes the checkpoint profile to memory with writeBlastCheckpoint, reads it back
 * and compares the sequence and every probability. Each test opens its own resource stream, so the
 * tests share no state.
 */
package tests.junit.data;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import jbcl.data.formats.BlastProfile;
import jbcl.data.types.SequenceProfile;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestSequenceProfile {
	@Test
	public void readBlastCheckpoint() throws IOException {
		InputStream in = LoadBioinformaticsTestData.resourceToInputStream("2gb1A.chk");		
		SequenceProfile prof = BlastProfile.readBlastCheckpoint(
			new DataInputStream(new BufferedInputStream(in)));
		
		// Both readers must give 20 columns and 56 positions for this data.
		Assert.assertEquals(20, prof.countColumns());
		Assert.assertEquals(56, prof.length);
		
		String s_max = prof.createMostProbableSequence().toString();
		String s = prof.toStringSequence();
		// Equal lengths are asserted first so that charAt on s_max stays in range in the loop
		// below.
		Assert.assertEquals(s.length(), s_max.length());
		
		int n_diff = 0;
		for (int i=0; i<s.length(); i++)
			if (s.charAt(i)!=s_max.charAt(i)) {
				n_diff++;
			}

		// The profile's own sequence and its most probable sequence must differ at exactly 2
		// positions.
		Assert.assertEquals(2, n_diff);
	}
	
	@Test
	public void readWriteBlastCheckpoint() throws IOException {
		InputStream in = LoadBioinformaticsTestData.resourceToInputStream("2gb1A.chk");		
		SequenceProfile prof = BlastProfile.readBlastCheckpoint(
			new DataInputStream(new BufferedInputStream(in)));
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		BlastProfile.writeBlastCheckpoint(prof, out);
		
		ByteArrayInputStream in2 = new ByteArrayInputStream(out.toByteArray());
		// The bytes are read straight from the ByteArrayInputStream, without the DataInputStream
		// wrapper used for the resource.
		SequenceProfile prof2 = BlastProfile.readBlastCheckpoint(in2);
		
		// compare sequence
		Assert.assertEquals("MTYKLILNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE",
			prof2.toString());
		
		// compare profile, probabilities within a tolerance of 0.01
		Assert.assertEquals(prof.countColumns(), prof2.countColumns());
		Assert.assertEquals(prof.length, prof2.length);
		
		// The inner loop uses a fixed 20 columns, matching the count asserted in the other tests.
		for (int i=0; i<prof.length; i++)
			for (int j=0; j<20; j++)
				Assert.assertEquals(prof.getProbability(i, j),
					prof2.getProbability(i, j), 0.01);
	}
	
	@Test
	public void readBlastProfile() throws IOException {
		BufferedReader in = LoadBioinformaticsTestData.resourceToBufferedReader("2gb1A.pssm");		
		SequenceProfile prof = BlastProfile.readBlastProfile(in);
		
		Assert.assertEquals(20, prof.countColumns());
		Assert.assertEquals(56, prof.length);
		
		String s_max = prof.createMostProbableSequence().toString();
		String s = prof.toStringSequence();
		Assert.assertEquals(s.length(), s_max.length());
		
		int n_diff = 0;
		for (int i=0; i<s.length(); i++)
			if (s.charAt(i)!=s_max.charAt(i)) {
				n_diff++;
			}

		Assert.assertEquals(2, n_diff);
	}
}
