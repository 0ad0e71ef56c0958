package jbcl.data.basic;

/**
 * A tuple of six values.
 */
public class SixTuple<A, B, C, D, E, F> extends FiveTuple<A, B, C, D, E> {

	public final F sixth;

	public SixTuple(A first, B second, C third, D fourth, E fifth, F sixth) {
		super(first, second, third, fourth, fifth);
		this.sixth = sixth;
	}

	@Override
	protected String values() {
		return super.values() + OUTPUT_SEPARATOR + sixth;
	}
}
