package jbcl.data.basic;

/**
 * A tuple of three values.
 */
public class ThreeTuple<A, B, C> extends TwoTuple<A, B> {

	public final C third;

	public ThreeTuple(A first, B second, C third) {
		super(first, second);
		this.third = third;
	}

	@Override
	protected String values() {
		return super.values() + OUTPUT_SEPARATOR + third;
	}
}
