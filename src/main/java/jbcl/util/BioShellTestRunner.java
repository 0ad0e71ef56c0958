package jbcl.util;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs a JUnit test class or suite from a main method and reports its outcome.
 */
public class BioShellTestRunner {

	/**
	 * Runs the given class with JUnitCore, prints each failure and a closing line
	 * "N passed, N failed".
	 * 
	 * @throws AssertionError when any test failed, so that a caller running several suites stops
	 */
	public static void runIt(Class<?> testClass) {
		// The class may be a single test class or a suite, as the RunWith annotation decides.
		Result result = JUnitCore.runClasses(testClass);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTestHeader() + ": " + failure.getMessage());
		}
		int failed = result.getFailureCount();
		// The run count includes failed tests, so the difference is those that passed. Ignored
		// tests are in neither count.
		System.err.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
		if (failed > 0)
			throw new AssertionError(failed + " test(s) failed in " + testClass.getSimpleName());
	}
}
