/*
 * Generates whitespace-separated rows of random doubles or ints and feeds them to Scanf from an
 * in-memory UTF-8 stream. It checks how many values the ReadDoubles and ReadIntegers receivers
 * collect. A second test repeats this with a default locale that uses a decimal comma.
 */
package tests.junit.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

import jbcl.util.CommonDataReceivers;
import jbcl.util.Scanf;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestDataReceivers {
	
	@Test
	public void scanFlatFile() throws IOException {
		CommonDataReceivers.ReadDoubles rec = new CommonDataReceivers.ReadDoubles();

		String data = createFlatDataD(5, 100);
		InputStream testStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
		Scanf s = new Scanf(testStream);
		// With five rows of 100 values each, the test expects the receiver to hold 100 entries
		// afterwards.
		s.scanf(5, 100, rec);
		assertEquals(100, rec.getData().size());
		
		CommonDataReceivers.ReadIntegers recI = new CommonDataReceivers.ReadIntegers();
		data = createFlatDataI(5, 100);
		testStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
		s = new Scanf(testStream);
		s.scanf(5, 100, recI);
		assertEquals(100, recI.getData().size());

	}

	/** The doubles are written with a decimal dot also where the default locale uses a comma */
	@Test
	public void scanFlatFileUnderDecimalCommaLocale() throws IOException {
		Locale defaultLocale = Locale.getDefault();
		// The previous default is saved first and restored in finally, so a failing assertion
		// cannot leave GERMANY as the default for later tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			scanFlatFile();
		} finally {
			Locale.setDefault(defaultLocale);
		}
	}

	/**
	 * Each row has nEntries values in 0..999, each preceded by one space, and ends with a newline;
	 * nRows 2 and nEntries 2 could give " 5 731\n 0 42\n".
	 */
	public static final String createFlatDataI(int nRows, int nEntries) {
		Random gen = new Random();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nRows; i++) {
			for (int k = 0; k < nEntries; k++) {
				int d = gen.nextInt(1000);
				sb.append(String.format(" %d", d));			
			}
			sb.append("\n");
		}
		return sb.toString();
	}
	
	/**
	 * %f with Locale.ENGLISH writes a decimal dot whatever the platform default is; six decimals
	 * per value.
	 */
	public static final String createFlatDataD(int nRows, int nEntries) {
		Random gen = new Random();

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nRows; i++) {
			for (int k = 0; k < nEntries; k++) {
				double d = gen.nextDouble();
				sb.append(String.format(Locale.ENGLISH, " %f", d));			
			}
			sb.append("\n");
		}
		return sb.toString();
	}



}
