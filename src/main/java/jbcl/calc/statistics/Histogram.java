package jbcl.calc.statistics;

/**
 * A histogram of equally wide bins over [min, max); values outside that range are not counted.
 */
public class Histogram {

	private final double min, binWidth;
	private final int[] counts;

	public Histogram(int nBins, double min, double max) {
		this.min = min;
		this.binWidth = (max - min) / nBins;
		counts = new int[nBins];
	}

	/** Counts each of the values in its bin */
	public void insert(double[] values) {
		for (double x : values) {
			// Math.floor rather than an int cast: a value just below min gives bin -1 and is
			// dropped, instead of being truncated into bin 0.
			int bin = (int) Math.floor((x - min) / binWidth);
			if (bin >= 0 && bin < counts.length)
				counts[bin]++;
		}
	}

	/** The index of the bin holding the most values (the first one in case of a tie) */
	public int highestBin() {
		// With no bins, 0 is returned.
		int best = 0;
		for (int i = 1; i < counts.length; i++)
			if (counts[i] > counts[best])
				best = i;
		return best;
	}
}
