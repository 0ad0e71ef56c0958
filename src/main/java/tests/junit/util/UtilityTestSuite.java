/*
 * Groups TestCmdArgs and TestBase64Coding into one JUnit suite; main lets it run as a plain
 * program through BioShellTestRunner.
 */
package tests.junit.util;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ TestCmdArgs.class, TestBase64Coding.class
								})

public class UtilityTestSuite {
	public static void main(String[] args) {
		BioShellTestRunner.runIt(UtilityTestSuite.class);
	}
}
