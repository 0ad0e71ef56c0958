/*
 * Checks that a Metadata keyed by a small enum reads "key : value" lines back as typed int, double
 * and boolean values. It also checks that save writes the same lines that the load test reads.
 */
package tests.junit.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;

import jbcl.util.Key;
import jbcl.util.Metadata;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestMetadata {

	@Test
	public void testIn() {
		String input = "";
		for (String s : ioResult) {
			// Each ioResult entry becomes one line, so the input is three "key : value" lines,
			// each ending in a newline.
			input += s+"\n";
		}
		StringReader source = new StringReader(input);

		Metadata<KeyType> m = new Metadata<KeyType>();
		try {
			m.load(new BufferedReader(source), KeyType.K1);
		} catch (IOException e) {
			System.err.println(e);
		}
		assertEquals(m.getAsInt(KeyType.K1), 1);
		assertEquals(m.getAsDouble(KeyType.K2), 2.45,0.001);
		assertEquals(m.getAsBoolean(KeyType.K3), true);

	}	

	@Test
	public void testOut() {
		Metadata<KeyType> m = new Metadata<KeyType>();
		m.put(KeyType.K1, "1");
		m.put(KeyType.K2, "2.45");
		m.put(KeyType.K3, "true");
		StringWriter string_stream = new StringWriter();
		PrintWriter writer =
						new PrintWriter(string_stream);
		m.save(writer);
		String[] out = (string_stream.toString()).split("\\n");
		// Sorting makes the check independent of the order in which save writes keys; ioResult is
		// already sorted as K1, K2, K3.
		Arrays.sort(out);
		for (int i = 0; i < out.length; i++) {
			assertEquals(out[i],ioResult[i]);
		}
	}

	/**
	 * KeyType satisfies the Key contract using its constant names and its full value list.
	 */
	private enum KeyType implements Key {
		K1, K2, K3;
		public String describe() {
			return name();
		}
		@Override
		public KeyType[] getValues() {
			return values();
		}
  }		

	private String[] ioResult = new String[] {
		"K1 : 1","K2 : 2.45", "K3 : true"
	};

}
