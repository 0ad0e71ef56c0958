/*
 * Declares four long options with short aliases and parses a flag array through CmdArgs. It then
 * checks the typed getters for an int, a double, a comma list of doubles and an int list
 * containing a range.
 */
package tests.junit.util;

import jbcl.util.options.CmdArgs;
import jbcl.util.options.CommandLineOption;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

/**
 * Test command line arguments parser
 */
public class TestCmdArgs {

	@Test
	public void simpletest() {
		CommandLineOption[] opts = new CommandLineOption[] {
			new CommandLineOption("-int", "<integer>", "", 
																"Integer value","-i"),	
			new CommandLineOption("-double", "<double>", "", 
																"Double value","-d"),

			new CommandLineOption("-double_array", "<doubles>", "", 
																"Double array","-da"),
			new CommandLineOption("-int_array", "<integers>", "", 
																"Integer array","-ia")

		};
		// "-int=5" is followed by its alias "-i=7", and the test expects 7, so the later
		// occurrence wins.
		String[] flags = new String[] {
			"-int=5",
			"-double_array=1.0,1.4,1.6",
			"-double=-9.13",
			"-int_array=1,-2,4:7",
			"-i=7"
		};
	
		CmdArgs cmd = CmdArgs.commandLine(opts);
		cmd.parse(flags);
		assertEquals(7,cmd.getIntValue("-int"));
		assertEquals(-9.13,cmd.getDoubleValue("-double"),1.0E-6);
		double[] d = cmd.getDoubleArray("-double_array");
		assertEquals(3,d.length);
		for (int i = 0; i < d.length; i++)
		 assertEquals(doubleAnswer[i],d[i],1.0E-4);
		int[] in = cmd.getIntArray("-int_array");
		// "1,-2,4:7" yields six values because the range 4:7 contributes 4, 5, 6 and 7 inclusive,
		// as intAnswer lists.
		assertEquals(6,in.length);
		for (int i = 0; i < in.length; i++)
		 assertEquals(intAnswer[i],in[i]);
	
	}

	int[] intAnswer = new int[] {
		1,-2,4,5,6,7
	};

	double[] doubleAnswer = new double[] {
		1.0,1.4,1.6
	};

}
