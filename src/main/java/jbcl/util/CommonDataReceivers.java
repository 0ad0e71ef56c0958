package jbcl.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Ready-made receivers for Scanf.
 */
public class CommonDataReceivers {

	/** Keeps each record as an array of doubles */
	public static class ReadDoubles implements DataReceiver {

		private final List<double[]> data = new ArrayList<>();

		public boolean receiveData(String[] tokens) {
			// A new array per record, since Scanf may hand over the same token array each time.
			double[] record = new double[tokens.length];
			for (int i = 0; i < tokens.length; i++)
				record[i] = Double.parseDouble(tokens[i]);
			data.add(record);
			// Never asks to stop, so reading goes on to nRecords or the end of input.
			return true;
		}

		/** One array per record, in reading order */
		public List<double[]> getData() {
			return data;
		}
	}

	/** Keeps each record as an array of integers */
	public static class ReadIntegers implements DataReceiver {

		private final List<int[]> data = new ArrayList<>();

		public boolean receiveData(String[] tokens) {
			int[] record = new int[tokens.length];
			for (int i = 0; i < tokens.length; i++)
				record[i] = Integer.parseInt(tokens[i]);
			data.add(record);
			return true;
		}

		/** One array per record, in reading order */
		public List<int[]> getData() {
			return data;
		}
	}
}
