package jbcl.data.basic;

/**
 * A pair of values; the larger tuples extend it, so they share its output format.
 */
public class TwoTuple<A, B> {

	/** Printed before, after and between the values of every tuple */
	public static String OUTPUT_PREFIX = "(";
	public static String OUTPUT_SUFFIX = ")";
	public static String OUTPUT_SEPARATOR = ", ";

	public final A first;
	public final B second;

	public TwoTuple(A first, B second) {
		this.first = first;
		this.second = second;
	}

	/** The values joined by OUTPUT_SEPARATOR; each larger tuple appends its own */
	protected String values() {
		return first + OUTPUT_SEPARATOR + second;
	}

	@Override
	public String toString() {
		return OUTPUT_PREFIX + values() + OUTPUT_SUFFIX;
	}

	/**
	 * Two tuples are equal when their first two values are.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TwoTuple))
			return false;
		TwoTuple<?, ?> t = (TwoTuple<?, ?>) o;
		return java.util.Objects.equals(first, t.first) && java.util.Objects.equals(second, t.second);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(first, second);
	}
}
