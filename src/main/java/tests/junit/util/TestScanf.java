/*
 * Writes random records in a fixed column format and reads them back through Scanf into
 * DataReceiver implementations. The receivers reformat each token list with the same format into a
 * StringBuilder. Each test asserts that the rebuilt text equals the generated text, so any lost or
 * altered token shows up as a string mismatch. Cases cover plain flat records, records interleaved
 * with a line of doubles, and records followed by '#' comment lines. The first two cases run again
 * under a decimal-comma default locale.
 */
package tests.junit.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

import jbcl.data.basic.Tuple;
import jbcl.data.basic.TwoTuple;
import jbcl.util.DataReceiver;
import jbcl.util.Scanf;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestScanf {
	
		public static final int TEST_SIZE=1000;
    public static final int N_DOUBLES=5;
    public static final int STRING_SIZE=10;

    /**
     * Strings are right-aligned in 12 columns and ints in 4. Generated strings have 2 to 9
     * characters and ints stay below 10000, so the padding never overflows. Rebuilding a line from
     * its tokens therefore reproduces it byte for byte; for example, "ab" becomes ten spaces
     * followed by "ab".
     */
    private static final String outFormat = "%12s %12s %f %4d %4d\n";
	public static class TestReceiver implements DataReceiver {

		public StringBuilder sb = new StringBuilder();
		public int lineCounter = 0;

		/**
		 * Expects five tokens: two strings, a double and two ints, which are parsed and written
		 * back with outFormat in the ENGLISH locale; it always returns true.
		 */
		public boolean receiveData(String[] tokensAsStrings) {
			
			double d=(Double.parseDouble(tokensAsStrings[2]));			
			int i1=(Integer.parseInt(tokensAsStrings[3]));			
			int i2=(Integer.parseInt(tokensAsStrings[4]));			

			sb.append(String.format(Locale.ENGLISH, outFormat,tokensAsStrings[0],tokensAsStrings[1],d,i1,i2));
			lineCounter++;
			return true;
		}
	}

	public static class ReceiveDoubles implements DataReceiver {

		/**
		 * Takes its builder from the constructor, so several receivers can append to one shared
		 * sink in the order they are called.
		 */
		public StringBuilder sb = null;
		public int lineCounter = 0;

		public ReceiveDoubles(StringBuilder sink) {
			sb=sink;
		}
		public boolean receiveData(String[] tokensAsStrings) {
			for (String s : tokensAsStrings) {
				sb.append(String.format(Locale.ENGLISH, "%f ", Double.parseDouble(s)));			
			}
			sb.append('\n');
			lineCounter++;
			return true;
		}
	}


	@Test
	public void scanTrajectoryFile() throws IOException {
		TestReceiver receiveHeader = new TestReceiver();
		// Both receivers write into the same builder, so header lines and lines of doubles are
		// rebuilt in file order.
		ReceiveDoubles	receiveData =  new ReceiveDoubles(receiveHeader.sb);


		String data = createTrajectoryData(TEST_SIZE);
		InputStream testStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
		Scanf s = new Scanf(testStream);
		//scan the file now:		
		String[] headeBuffer = new String[N_DOUBLES];
		String[] doublesBuffer = new String[N_DOUBLES];

		// Calls alternate between a header line and a doubles line, matching how
		// createTrajectoryData emits each entry, so the header receiver's lineCounter ends at
		// TEST_SIZE.
		for (int i = 0; i < TEST_SIZE; i++) {
			s.scanf(N_DOUBLES,1,receiveHeader,headeBuffer);
			s.scanf(N_DOUBLES,1,receiveData,doublesBuffer);
		}
		assertEquals(data, receiveHeader.sb.toString());
		assertEquals(TEST_SIZE, receiveHeader.lineCounter);

	}
	
	@Test
	public void scanFlatFile() throws IOException {
		TestReceiver receive_S_S_F_D_D = new TestReceiver();

		String data = createFlatData(TEST_SIZE);
		InputStream testStream = new ByteArrayInputStream(data.getBytes("UTF-8"));
		Scanf s = new Scanf(testStream);
		s.scanf(N_DOUBLES,TEST_SIZE, receive_S_S_F_D_D);
		assertEquals(data, receive_S_S_F_D_D.sb.toString());
		assertEquals(TEST_SIZE, receive_S_S_F_D_D.lineCounter);

	}

	@Test
	public void scanFlatFileWithComments() throws IOException {
		TestReceiver receive_S_S_F_D_D = new TestReceiver();

		TwoTuple<String, String> test = createFlatDataWithComments(TEST_SIZE);
		InputStream testStream = new ByteArrayInputStream(test.second.getBytes("UTF-8"));
		Scanf s = new Scanf(testStream);
		// The comment-free copy is the expected output, so this passes only if every "# blah,
		// blah" line is dropped.
		s.scanfSkippingComments(N_DOUBLES,TEST_SIZE, receive_S_S_F_D_D);
		assertEquals(test.first, receive_S_S_F_D_D.sb.toString());
		assertEquals(TEST_SIZE, receive_S_S_F_D_D.lineCounter);

	}

	/** Numbers are written and reformatted with a decimal dot also where the default locale uses a comma */
	@Test
	public void scanUnderDecimalCommaLocale() throws IOException {
		Locale defaultLocale = Locale.getDefault();
		// Restored in finally so later tests keep the original default.
		Locale.setDefault(Locale.GERMANY);
		try {
			scanTrajectoryFile();
			scanFlatFile();
		} finally {
			Locale.setDefault(defaultLocale);
		}
	}

  public static final String createFlatData(int nEntries) {
		Random gen = new Random();
		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < nEntries; k++) {
			int n = gen.nextInt(8)+2;
			char[] cTmp=new char[n];
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String firstLine = new String(cTmp);
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String secondLine = new String(cTmp);
			int i1=gen.nextInt(10000);
			int i2=gen.nextInt(10000);
			double d=gen.nextDouble();
			sb.append(String.format(Locale.ENGLISH, outFormat,firstLine,secondLine,d,i1,i2));
		}
		return sb.toString();
	}

	public static final TwoTuple<String, String> createFlatDataWithComments(int nEntries) {
		Random gen = new Random();
		StringBuilder sb = new StringBuilder();
		StringBuilder sbC = new StringBuilder();
		for (int k = 0; k < nEntries; k++) {
			int n = gen.nextInt(8)+2;
			char[] cTmp=new char[n];
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String firstLine = new String(cTmp);
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String secondLine = new String(cTmp);
			int i1=gen.nextInt(10000);
			int i2=gen.nextInt(10000);
			double d=gen.nextDouble();
			sb.append(String.format(Locale.ENGLISH, outFormat,firstLine,secondLine,d,i1,i2));
			sbC.append(String.format(Locale.ENGLISH, outFormat,firstLine,secondLine,d,i1,i2));
			sbC.append("# blah, blah\n");
		}
		return Tuple.tuple(sb.toString(), sbC.toString());
	}

	public static final String createTrajectoryData(int nEntries) {
		Random gen = new Random();

		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < nEntries; k++) {
			int n = gen.nextInt(8)+2;
			char[] cTmp=new char[n];
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String firstLine = new String(cTmp);
			for (int i = 0; i < n; i++) {
				cTmp[i]=chars[gen.nextInt(chars.length)];
			}
			String secondLine = new String(cTmp);
			int i1=gen.nextInt(10000);
			int i2=gen.nextInt(10000);
			double d=gen.nextDouble();
			sb.append(String.format(Locale.ENGLISH, outFormat,firstLine,secondLine,d,i1,i2));
			// Each entry is followed by a line of N_DOUBLES values, each written as "%f " with a
			// trailing space, which ReceiveDoubles reproduces exactly.
			for (int i = 0; i < N_DOUBLES; i++) {
				sb.append(String.format(Locale.ENGLISH, "%f ", gen.nextDouble()));
			}
			sb.append('\n');
		}
		return sb.toString();
	}


	/**
	 * Field characters are letters and digits only, so no token contains whitespace or starts with
	 * '#'.
	 */
	private static final char[] chars = "ACDEFGHIJKLMNOPQRSDTUWVXYZ1234567890qwertyuiopplkjhgfdsazxcvbnm".toCharArray();


}
