/*
 * Groups the three listed JUnit test classes into one suite, which main can also start directly.
 */
package tests.junit.calc;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestPSIC.class,
		TestProfileScores.class,
		TestStructureMatch.class,
      })

public class AlignmentTestSuite {

	  // Passes this suite class to BioShellTestRunner.runIt.
	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(AlignmentTestSuite.class);
	  }
}
