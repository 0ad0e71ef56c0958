/*
 * Groups three JUnit test classes into one suite, which main can start directly.
 */
package tests.junit.calc;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		// These names carry no imports, so each class must sit in this package.
		TestRg.class,
		TestInertiaTensor.class,
		TestTransformations.class,
      })

public class StructureCalculationsTestsSuite {

	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(StructureCalculationsTestsSuite.class);
	  }
}
