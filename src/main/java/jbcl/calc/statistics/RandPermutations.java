package jbcl.calc.statistics;

/**
 * Random permutations, each of the n! orderings being equally likely (Fisher-Yates shuffle).
 *
 * @param <T> the type of the permuted elements
 */
public class RandPermutations<T> {

	/** Shuffles the array in place */
	public void getRandomPermutation(int[] array) {
		for (int i = array.length - 1; i > 0; i--) {
			// j is uniform over [0, i] including i itself, which the shuffle needs for all
			// orderings to be equally likely.
			int j = (int) (RandGenerator.randUniform() * (i + 1));
			int tmp = array[i];
			array[i] = array[j];
			array[j] = tmp;
		}
	}
}
