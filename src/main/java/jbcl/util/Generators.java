package jbcl.util;

/**
 * Generators of regular sequences.
 */
public class Generators {

	/** The integers from, from + step, ... up to and including to */
	public static int[] integers(int from, int to, int step) {
		// Example: (1, 10, 3) gives 1, 4, 7, 10; (1, 9, 3) gives 1, 4, 7.
		int[] result = new int[(to - from) / step + 1];
		for (int i = 0; i < result.length; i++)
			result[i] = from + i * step;
		return result;
	}
}
