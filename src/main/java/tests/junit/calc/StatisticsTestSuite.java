/*
 * Runs the four listed JUnit test classes as one suite, with main as a direct entry point.
 */
package tests.junit.calc;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestNormalDistributions.class,
		TestSimpleStatistics.class,
		TestRandoms.class,
		TestKDE.class,
      })

public class StatisticsTestSuite {

	  // Passes this suite class to BioShellTestRunner.runIt.
	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(StatisticsTestSuite.class);
	  }
}
