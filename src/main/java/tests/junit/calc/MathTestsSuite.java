/*
 * Collects the ten listed JUnit test classes into one suite, which JUnit's Suite runner executes
 * in the order given, and main starts it directly.
 */
package tests.junit.calc;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		// These names carry no imports, so each class must sit in tests.junit.calc.
		TestFourier.class,
		TestIntegration.class,
		TestInterpolation.class,
		TestOrthonormal.class,
		TestPCA.class,
		TestPolynomial.class,
		TestQuaternion.class,
		TestRegularInterpolators.class,
		TestRegularSpline2D.class,
		TestSimpleMath.class,
      })

public class MathTestsSuite {

	  public static void main(String[] args) {
		  BioShellTestRunner.runIt(MathTestsSuite.class);
	  }
}
