package jbcl.calc.statistics;

import java.util.Random;

import jbcl.calc.numeric.functions.Function;

/**
 * Static access to one shared source of uniform and normal random numbers.
 */
public class RandGenerator {

	/**
	 * Created without a seed, so sequences differ between runs; all callers draw from this one
	 * generator.
	 */
	private final static Random generator = new Random();

	/** A number drawn uniformly from [0, 1) */
	public static double randUniform() {
		return generator.nextDouble();
	}

	/** A number drawn uniformly from [from, to) */
	public static double randUniform(double from, double to) {
		// E.g. from 2 and to 5 map 0.5 to 3.5.
		return from + (to - from) * generator.nextDouble();
	}

	/** Fills the array with numbers drawn uniformly from [0, 1) */
	public static void randUniform(double[] data) {
		for (int i = 0; i < data.length; i++)
			data[i] = generator.nextDouble();
	}

	/** A number drawn from the standard normal distribution */
	public static double randNormal() {
		return generator.nextGaussian();
	}

	public static double randNormal(double mean, double standardDeviation) {
		// A negative standardDeviation only flips the sign of the deviate, so the distribution is
		// the same.
		return mean + standardDeviation * generator.nextGaussian();
	}

	/** Fills the array with numbers drawn from the standard normal distribution */
	public static void randNormal(double[] data) {
		for (int i = 0; i < data.length; i++)
			data[i] = generator.nextGaussian();
	}

	/**
	 * A function that ignores its argument and returns a new normal deviate at each call.
	 */
	public static Function getNormalRndFunction(final double mean, final double standardDeviation) {
		return new Function() {
			public double evaluate(double x) {
				return randNormal(mean, standardDeviation);
			}

			public Function clone() {
				// Holds only the two final parameters, so the same object serves as its own copy.
				return this;
			}
		};
	}
}
