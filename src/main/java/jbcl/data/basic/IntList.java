package jbcl.data.basic;

import java.util.Arrays;

/**
 * A list of int values kept in a plain array.
 */
public class IntList {

	private int[] data;
	private int size;

	public IntList(int[] values) {
		data = values.clone();
		size = values.length;
	}

	/** Removes every copy of the given value, keeping the order of the others */
	public void remove(int value) {
		int kept = 0;
		for (int i = 0; i < size; i++)
			if (data[i] != value)
				data[kept++] = data[i];
		size = kept;
	}

	public boolean contains(int value) {
		return Arrays.stream(data, 0, size).anyMatch(v -> v == value);
	}
}
