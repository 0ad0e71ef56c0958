package jbcl.data.basic;

import java.util.Arrays;

/**
 * A square grid over the (phi, psi) plane, each of its bins holding a value.
 */
public class RamachandranMap<T> {

	private final Object[][] bins;

	/** A map of binsPerSide x binsPerSide bins, each set to the initial value */
	public RamachandranMap(int binsPerSide, T initial) {
		bins = new Object[binsPerSide][binsPerSide];
		for (Object[] row : bins)
			Arrays.fill(row, initial);
	}

	public int getSideNBins() {
		return bins.length;
	}

	/** The width of a bin in radians: a full turn over the number of bins per side */
	public double getBinWidth() {
		return 2 * Math.PI / bins.length;
	}
}
