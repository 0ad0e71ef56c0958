/*
 * Checks how tuples built by the Tuple.tuple factories print and compare, and that the static
 * format fields on TwoTuple change the printed form of longer tuples.
 */
package tests.junit.data;

import jbcl.data.basic.ThreeTuple;
import jbcl.data.basic.Tuple;
import jbcl.data.basic.TwoTuple;

import org.junit.Assert;
import org.junit.Test;

public class TestTuples {
	@Test
	public void testTuples() {
		Assert.assertEquals("(c, hi, 47)",
			Tuple.tuple('c', "hi", 47).toString());
		
		Assert.assertEquals("(c, hi, 47, 233)",
			Tuple.tuple('c', "hi", 47, new Integer(233)).toString());
		
		TwoTuple<String, Integer> t2 =
			new TwoTuple<String, Integer>("Ala ma kota", 1);
		
		TwoTuple<String, Integer> t2a = Tuple.tuple("hi", 47);
		TwoTuple<String, Integer> t2b = Tuple.tuple("hi", 47);
		ThreeTuple<String, Integer, Double> t3 = Tuple.tuple("hi", 47, 0.25);
		Assert.assertTrue(t2a.equals(t2b));
		Assert.assertFalse(t2.equals(t2b));
		// A TwoTuple must equal a ThreeTuple whose first two items match.
		Assert.assertTrue(t2a.equals(t3));
		
		// These statics keep their new values for any later code in the same JVM, and the
		// five-item tuple below must format through them.
		TwoTuple.OUTPUT_PREFIX = " >";
		TwoTuple.OUTPUT_SUFFIX = "< ";
		TwoTuple.OUTPUT_SEPARATOR = "-";
		Assert.assertEquals(" >c-hi-47-233-D< ",
			Tuple.tuple('c', "hi", 47, new Integer(233), new Character('D')).toString());
	}
}
