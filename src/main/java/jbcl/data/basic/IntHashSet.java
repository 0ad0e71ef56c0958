package jbcl.data.basic;

import java.util.Collection;
import java.util.HashSet;

/**
 * A set of int values.
 */
public class IntHashSet {

	private final HashSet<Integer> values = new HashSet<>();

	public IntHashSet(int[] data) {
		add(data);
	}

	public IntHashSet(Collection<Integer> data) {
		values.addAll(data);
	}

	/** Adds every value of the array; values already present are kept once */
	public void add(int[] data) {
		for (int v : data)
			values.add(v);
	}

	public boolean contains(int value) {
		return values.contains(value);
	}

	public int size() {
		return values.size();
	}
}
