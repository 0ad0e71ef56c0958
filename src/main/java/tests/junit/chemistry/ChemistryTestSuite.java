/*
 * Bundles the two listed test classes into one JUnit suite, with main as a direct entry point.
 */
package tests.junit.chemistry;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestMoleculeGeometry.class,
		TestReduce.class,
      })

public class ChemistryTestSuite {

	  // Passes this suite class to BioShellTestRunner.runIt.
	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(ChemistryTestSuite.class);
	  }
}
