/*
 * Builds a fixed three-leaf cluster tree and checks that writeDot, writing through a PrintWriter
 * into a StringWriter, produces exactly the expected DOT text.
 */
package tests.junit.calc;

import java.io.PrintWriter;
import java.io.StringWriter;

import jbcl.calc.clustering.HierarchicalCluster;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestHierachicalCluster
{
	/**
	 * The comparison is an exact string match, so node order, spacing and newlines must all agree
	 * with writeDot's output.
	 */
	private static final String resultsDot =
		"graph Clustering_Results {\n" + 
		"n3 [label=\"root\",shape=point];\n" + 
		"n2 [shape=point];\n" + 
		"n1 [label=\"A\",shape=box];\n" + 
		"n3 -- n2;\n" + 
		"n3 -- n1;\n" + 
		"n4 [label=\"E\",shape=box];\n" + 
		"n5 [label=\"B\",shape=box];\n" + 
		"n2 -- n4;\n" + 
		"n2 -- n5;\n" + 
		"{ rank=source; \"n3\";}\n" + 
		"{ rank=same; \"n2\";}\n" + 
		"{ rank=sink; \"n1\";}\n" + 
		"}\n";
	
	
	@Test 
	public void testDot()
	{
		HierarchicalCluster<Character> c = createTree4();
		StringWriter stringStream = new StringWriter();
		PrintWriter writer = new PrintWriter(stringStream);
		c.writeDot(writer);
		assertEquals(resultsDot, stringStream.toString());		
	}
	
	/**
	 * Leaves A, E and B get ids 1, 4 and 5. Node 2 joins E and B with 1.0, and root 3 joins node 2
	 * and A with 1.5. The ids reappear as DOT names n1 to n5.
	 */
	private HierarchicalCluster<Character> createTree4()
	{
		HierarchicalCluster<Character> n1 = new HierarchicalCluster<Character>(1, 'A');
		HierarchicalCluster<Character> n4 = new HierarchicalCluster<Character>(4, 'E');
		HierarchicalCluster<Character> n5 = new HierarchicalCluster<Character>(5, 'B');
		HierarchicalCluster<Character> n2 = new HierarchicalCluster<Character>(2, n4, n5, 1.0);
		HierarchicalCluster<Character> n3 = new HierarchicalCluster<Character>(3, n2, n1, 1.5);
		return n3;
	}
}
