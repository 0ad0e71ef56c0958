/*
 * Checks the SEQ text format both ways: writing per-residue lines from a one-letter sequence and a
 * matching secondary-structure string, and reading such lines into residues that are then grouped
 * into secondary-structure elements. testSEQLines compares the generated text row by row with
 * output, while testSEQSSE parses seq_data and compares the printed elements with sse_result.
 */
package tests.junit.data;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import jbcl.data.formats.SEQ;
import jbcl.data.types.AAResidue;
import jbcl.data.types.SecondaryStructureElement;

import org.junit.Assert;
import org.junit.Test;

public class TestSeqSse {
	@Test
	public void testSEQLines() {
		int i = 0;
		// Splitting on newline gives one string per residue, and i walks output in step, so the 35
		// letters of seq must yield the 35 expected rows.
		String[] out = SEQ.createSeqLines(seq, sec).split("\\n");
		for (String s: out) {
			Assert.assertEquals(output[i], s);
			i++;
		}
	}
	
	@Test
	public void testSEQSSE() {
		AAResidue [] resids = new AAResidue[seq_data.length];
		for (int i=0; i<seq_data.length; i++)
			resids[i] = SEQ.createResidue(seq_data[i]);
		
		ArrayList<SecondaryStructureElement> sse = SecondaryStructureElement.parseSecondaryStructure(resids);
		
		StringWriter string_stream = new StringWriter();
		PrintWriter writer = new PrintWriter(string_stream);
		// Every residue of an element must carry that element's letter, and each element is
		// printed on its own line in the order the parser returned it.
		for (SecondaryStructureElement s: sse) {
			for (AAResidue r: s.residues)
				Assert.assertEquals(s.ssLetter, r.ssLetter);
			writer.println(s);
		}
		
		Assert.assertEquals(sse_result, string_stream.toString());
	}
	
	private static String seq =
		"YFGKISRKDAERQLLSSGNPQGAFLIRESETTKGA";
	private static String sec =
		"CCCCCCHHHHHHHHHHCCCCCCEEEEEECCCCCCC";

	/**
	 * The third column of each row follows the letter of sec at the same position: C rows carry 1,
	 * H rows 2 and E rows 4.
	 */
	private static String[] output = {
		"    1   TYR    1    1",
		"    2   PHE    1    1",
		"    3   GLY    1    1",
		"    4   LYS    1    1",
		"    5   ILE    1    1",
		"    6   SER    1    1",
		"    7   ARG    2    1",
		"    8   LYS    2    1",
		"    9   ASP    2    1",
		"   10   ALA    2    1",
		"   11   GLU    2    1",
		"   12   ARG    2    1",
		"   13   GLN    2    1",
		"   14   LEU    2    1",
		"   15   LEU    2    1",
		"   16   SER    2    1",
		"   17   SER    1    1",
		"   18   GLY    1    1",
		"   19   ASN    1    1",
		"   20   PRO    1    1",
		"   21   GLN    1    1",
		"   22   GLY    1    1",
		"   23   ALA    4    1",
		"   24   PHE    4    1",
		"   25   LEU    4    1",
		"   26   ILE    4    1",
		"   27   ARG    4    1",
		"   28   GLU    4    1",
		"   29   SER    1    1",
		"   30   GLU    1    1",
		"   31   THR    1    1",
		"   32   THR    1    1",
		"   33   LYS    1    1",
		"   34   GLY    1    1",
		"   35   ALA    1    1",
	};
	
	/**
	 * The third field is the one that forms elements: residues 3 to 6 carry 4 there and make the E
	 * element, and 23 to 33 carry 2 and make the H element, while 34 and 35, with 2 only in the
	 * fourth field, stay outside it.
	 */
	private static String[] seq_data = {
		"    1   MET    1    1   ",
		"    2   THR    1    4   ",
		"    3   TYR    4    4   ",
		"    4   LYS    4    4   ",
		"    5   LEU    4    1   ",
		"    6   ILE    4    1   ",
		"    7   LEU    1    4   ",
		"    8   ASN    1    4   ",
		"    9   GLY    1    1   ",
		"   10   LYS    1    1   ",
		"   11   THR    1    1   ",
		"   12   LEU    1    1   ",
		"   13   LYS    1    4   ",
		"   14   GLY    1    4   ",
		"   15   GLU    1    1   ",
		"   16   THR    1    1   ",
		"   17   THR    1    4   ",
		"   18   THR    1    4   ",
		"   19   GLU    1    4   ",
		"   20   ALA    1    1   ",
		"   21   VAL    1    1   ",
		"   22   ASP    1    1   ",
		"   23   ALA    2    2   ",
		"   24   ALA    2    2   ",
		"   25   THR    2    2   ",
		"   26   ALA    2    2   ",
		"   27   GLU    2    2   ",
		"   28   LYS    2    2   ",
		"   29   VAL    2    2   ",
		"   30   PHE    2    2   ",
		"   31   LYS    2    2   ",
		"   32   GLN    2    2   ",
		"   33   TYR    2    2   ",
		"   34   ALA    1    2   ",
		"   35   ASN    1    2   ",
		"   36   ASP    1    1   ",
		"   37   ASN    1    1   ",
		"   38   GLY    1    1   ",
		"   39   VAL    1    1   ",
		"   40   ASP    1    1   ",
		"   41   GLY    1    1   ",
		"   42   GLU    1    4   ",
		"   43   TRP    1    4   ",
		"   44   THR    1    4   ",
		"   45   TYR    1    4   ",
		"   46   ASP    1    4   ",
		"   47   ASP    1    1   ",
		"   48   ALA    1    1   ",
		"   49   THR    1    1   ",
		"   50   LYS    1    1   ",
		"   51   THR    1    4   ",
		"   52   PHE    1    4   ",
		"   53   THR    1    4   ",
		"   54   VAL    1    4   ",
		"   55   THR    1    4   ",
		"   56   GLU    1    1   ",		
	};
	
	/**
	 * Only two elements are expected, so the runs with 1 in the third field of seq_data produce no
	 * element of their own.
	 */
	private String sse_result =
		"E : _ TYR3 - ILE6 Other\n" +
		"H : _ ALA23 - TYR33 RightAlpha\n";
}
