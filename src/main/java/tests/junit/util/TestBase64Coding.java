/*
 * Round-trips data through EncodeBase64 and checks that every value comes back unchanged. The data
 * covers a text string and random bytes, encoded both as lines and as a plain char array or
 * String. Shorts and ints also go through their byte-array packers.
 */
package tests.junit.util;

import jbcl.calc.statistics.RandGenerator;
import jbcl.util.EncodeBase64;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

/**
 * Test encoding and decoding to base64
 */
public class TestBase64Coding {

	@Test
	public void testCoding() {
		String s = "Ala ma kota";
		String e = EncodeBase64.encodeString(s);
		assertEquals(s, EncodeBase64.decodeString(e));
		// Thirteen bytes leave one byte over after grouping by three, so the final partial group
		// of the encoding is exercised.
		byte[] b = new byte[13];
		for (int i = 0; i < b.length; i++)
		  b[i]=(byte) RandGenerator.randUniform(0, 256);
		e = EncodeBase64.encodeLines(b);
		int i=0;
		for (byte bi : EncodeBase64.decodeLines(e)) {
		 	assertEquals(b[i],bi);
		 	i++;
		}
		char[] out = EncodeBase64.encode(b);
		i = 0;
		for (byte bi : EncodeBase64.decode(out)) {
		 	assertEquals(b[i],bi);
		 	i++;
		}
		s = new String(out);
		i = 0;
		for (byte bi : EncodeBase64.decode(s)) {
		 	assertEquals(b[i],bi);
		 	i++;
		}

	}
	
	
	@Test
	public void testByteToShortConversions() {
		int n=5;
		short[] in = new short[n];		
		short[] in2 = new short[n];		
		// Two bytes per short, so the buffer holds n*2.
		byte[] out = new byte[n*2];		
		for (int i = 0; i < n; i++) {
			in[i]=(short) RandGenerator.randUniform(-32768, 32767);
		}
		EncodeBase64.shorts2bytes(in, out);
		EncodeBase64.bytes2shorts(out, in2);
		for (int i = 0; i < n; i++) {
			assertEquals(in[i],in2[i]);
		}

	}
	
	@Test
	public void testByteToIntConversions() {
		int n=5;
		int[] in = new int[n];		
		int[] in2 = new int[n];		
		// Four bytes per int, so the buffer holds n*4.
		byte[] out = new byte[n*4];		
		for (int i = 0; i < n; i++) {
			in[i]=(short) RandGenerator.randUniform(-32768, 32767);
		}
		EncodeBase64.ints2bytes(in, out);
		EncodeBase64.bytes2ints(out, in2);
		for (int i = 0; i < n; i++) {
			assertEquals(in[i],in2[i]);
		}

	}
	
	
}
