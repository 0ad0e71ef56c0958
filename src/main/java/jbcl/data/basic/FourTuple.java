package jbcl.data.basic;

/**
 * A tuple of four values.
 */
public class FourTuple<A, B, C, D> extends ThreeTuple<A, B, C> {

	public final D fourth;

	public FourTuple(A first, B second, C third, D fourth) {
		super(first, second, third);
		this.fourth = fourth;
	}

	@Override
	protected String values() {
		return super.values() + OUTPUT_SEPARATOR + fourth;
	}
}
