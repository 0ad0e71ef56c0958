/*
 * Wraps the single TestHierachicalCluster class in a JUnit suite, with main as a direct entry
 * point.
 */
package tests.junit.calc;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		TestHierachicalCluster.class,
      })

public class ClusteringTestSuite {

	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(ClusteringTestSuite.class);
	  }
}
