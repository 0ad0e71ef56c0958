/*
 * Runs the dictionary and monomer tests together as one JUnit suite, started from main through
 * BioShellTestRunner.
 */
package tests.junit.data;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestDictionaries.class,
		TestMonomers.class,
      })

public class DictionaryTestsSuite {

	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(DictionaryTestsSuite.class);
	  }
}
