/*
 * Runs a fixed list of test suite classes in turn by calling each class's static main(String[])
 * through reflection with the same arguments, printing a dash-framed banner with the suite's
 * simple name to standard error before each one. main uses the private suites array and first
 * limits the "jbcl" logger to SEVERE; runCustomTests does the same for an array the caller passes
 * in, without touching logging. Any exception from looking up or invoking a main stops the
 * remaining suites and propagates out.
 */
package tests.junit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import tests.junit.algorithms.AlgorithmsTestSuite;
import tests.junit.calc.AlignmentTestSuite;
import tests.junit.calc.ClusteringTestSuite;
import tests.junit.calc.MathTestsSuite;
import tests.junit.calc.StatisticsTestSuite;
import tests.junit.calc.StructureCalculationsTestsSuite;
import tests.junit.chemistry.ChemistryTestSuite;
import tests.junit.data.DataIOTestSuite;
import tests.junit.data.DictionaryTestsSuite;
import tests.junit.util.UtilityTestSuite;

public class RunAllBioinformaticsTests {


	public static void main(String[] args) 
	throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		Logger.getLogger("jbcl").setLevel(Level.SEVERE);
		Class[] partypes = new Class[1];
		partypes[0] = String[].class;
		// The args array is wrapped in an outer array so that invoke passes it as the single
		// String[] parameter instead of spreading its strings as separate arguments.
		String[][] argsArray = new String[][]{args};
		for (Class suite :suites) {
			// Centres the name: for "MathTestsSuite" (14 chars), nDash is (dashes.length() - 16) /
			// 2. A name longer than dashes.length() - 2 makes nDash negative, and substring then
			// throws.
			int nDash = (dashes.length() - suite.getSimpleName().length() -2) / 2;
			String s = dashes.substring(0,nDash);
			System.err.println("\n"+s+" "+suite.getSimpleName()+" "+s);
			// Only a public main(String[]) is found; a suite without one throws
			// NoSuchMethodException. The null receiver works because main is static.
			Method meth = suite.getMethod("main", partypes);
			meth.invoke(null, (Object[])argsArray);
			}
	}

	
	public static void runCustomTests(Class[] suites, String[] arguments) 
	throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException  {

		Class[] partypes = new Class[1];
		partypes[0] = String[].class;
		String[][] argsArray = new String[][]{arguments};
		for (Class suite :suites) {
			int nDash = (dashes.length() - suite.getSimpleName().length() -2) / 2;
			String s = dashes.substring(0,nDash);
			System.err.println("\n"+s+" "+suite.getSimpleName()+" "+s);
			Method meth = suite.getMethod("main", partypes);
			meth.invoke(null, (Object[])argsArray);
			}		
		}
	
	
	/**
	 * The suites run in this array's order.
	 */
	private static Class[] suites = {
		DictionaryTestsSuite.class,
		StructureCalculationsTestsSuite.class,
		DataIOTestSuite.class,
		ChemistryTestSuite.class,
		StatisticsTestSuite.class,
		AlgorithmsTestSuite.class,
		MathTestsSuite.class,
		AlignmentTestSuite.class,
		ClusteringTestSuite.class,
		UtilityTestSuite.class
	};
	
	/**
	 * The length of this string sets the banner width.
	 */
	private static final String dashes = "-------------------------------------------------------------------------------------------------";
	
}
