/*
 * Groups the tests for sequences with secondary structure, metadata, profiles, tuples, basic
 * structures, selectors, Ramachandran maps and primitive containers into one JUnit suite, runnable
 * from main.
 */
package tests.junit.data;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import tests.junit.util.TestMetadata;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestSeqSse.class,
		TestMetadata.class, 
		TestSequenceProfile.class,
		TestTuples.class,
		TestBasicDataTypes.class,
		TestSelectors.class, 
		RamaMapsTest.class, 
		TestPrimitiveContainers.class
      })

public class DataTypesTestSuite {
	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(DataTypesTestSuite.class);
	  }

}
