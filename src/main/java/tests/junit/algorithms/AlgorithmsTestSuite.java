/*
 * Bundles the tessellation tests into one JUnit suite, runnable from main through
 * BioShellTestRunner.
 */
package tests.junit.algorithms;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import tests.junit.calc.TestTessalation;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestTessalation.class,
      })

public class AlgorithmsTestSuite {

	  public static void main(String[] args) {
		  // Throws AssertionError when any test fails, so main ends with an error.
		  BioShellTestRunner.runIt(AlgorithmsTestSuite.class);
	  }
}
