/*
 * Exercises Orthonorm, which takes a matrix whose columns are the input vectors and returns a
 * matrix u of the same shape whose columns are orthonormal. Each test first silences the class's
 * java.util.logging logger. Two methods are compared with precomputed values to eight decimals:
 * GramSchmidtProcess, which makes each column orthogonal to the ones before it, and LowdinProcess,
 * whose expected values treat all columns symmetrically. Cases cover tall and square matrices, a
 * repeated row, already-orthogonal input and a single column.
 */
package tests.junit.calc;

import java.util.logging.Level;
import java.util.logging.Logger;

import jbcl.calc.numeric.algebra.Orthonorm;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestOrthonormal {
	
	@Test public void testOrthonormalSetup() {
		// Level OFF drops records at this logger, and disabling parent handlers also stops
		// forwarding to the root logger's console handler.
		Logger ll = Logger.getLogger("jbcl.calc.numeric.algebra.Orthonorm");
		ll.setLevel(Level.OFF);
		ll.setUseParentHandlers(false);
		// test dimensionality - more rows than columns
		double[][] v = new double[][]{
				{1.0, 2.0},
				{1.0, 1.0},
				{0.0, 1.0},
		};
		Orthonorm o = new Orthonorm(v);
		// nRows counts the outer array, which is the vector length, and nColumns the inner length,
		// which is the number of vectors; here these are 3 and 2.
		assertEquals(o.nColumns(), 2);
		assertEquals(o.nRows(), 3);
		
		// test dimensionality - 4 rows, 3 columns
		double[][] vv = new double[][]{
				{1.0, 1.0, 1.0},
				{2.0, 2.0, 0.0},
				{3.0, 0.0, 0.0},
				{0.0, 0.0, 1.0},
		};
		o = new Orthonorm(vv);
		assertEquals(o.nColumns(), 3);
		assertEquals(o.nRows(), 4);
		
		// test dimensionality - a single column
		double[][] vvv = new double[][]{
				{1.0},
				{2.0},
				{3.0},
				{0.0},
		};
		o = new Orthonorm(vvv);
		assertEquals(o.nColumns(), 1);
		assertEquals(o.nRows(), 4);

	}
	
	@Test public void testGramSchmidtProcess() {
		Logger ll = Logger.getLogger("jbcl.calc.numeric.algebra.Orthonorm");
		ll.setLevel(Level.OFF);
		ll.setUseParentHandlers(false);
		// test projection for a simple case 3*2
		double[][] v = new double[][]{
				{1.0, 2.0},
				{1.0, 1.0},
				{0.0, 1.0},
		};
		Orthonorm o = new Orthonorm(v);
		// Worked case: the first column (1,1,0) divided by √2 gives 0.7071. The second, (2,1,1),
		// minus its projection 1.5·(1,1,0), leaves (0.5,−0.5,1), which its norm √1.5 scales to
		// (0.408,−0.408,0.816).
		double[][] u = o.GramSchmidtProcess();
		assertEquals(0.70710678, u[0][0], 1e-8);
		assertEquals(0.70710678, u[1][0], 1e-8);
		assertEquals(0.0,                u[2][0], 1e-8);
		assertEquals(0.40824829,  u[0][1], 1e-8);
		assertEquals(-0.40824829, u[1][1], 1e-8);
		assertEquals(0.81649658, u[2][1], 1e-8);	

		// test a simple case 2*2
		double[][] vv = new double[][]{
				{ 3.0, 2.0 },
				{ 1.0, 2.0 }
		};
		
		o = new Orthonorm(vv);
		// Column (3,1) becomes (3,1)/√10. Then (2,2) minus 0.8·(3,1) is (−0.4,1.2), which
		// normalises to (−0.316,0.949).
		u = o.GramSchmidtProcess();
		assertEquals(0.9486833, u[0][0], 1e-8);
		assertEquals(0.31622777, u[1][0], 1e-8);
		assertEquals(-0.31622777, u[0][1], 1e-8);
		assertEquals(0.9486833, u[1][1], 1e-8);	
		
		// test a case when two rows are equal 3*2
		double[][] vvv = new double[][]{
				{ 1.0, 2.0 },
				{ 1.0, 2.0 },
				{ 0.0, 3.0 },
		};
		
		o = new Orthonorm(vvv);
		// Equal rows do not make the columns dependent: (2,2,3) minus 2·(1,1,0) leaves (0,0,3),
		// normalised to (0,0,1).
		u = o.GramSchmidtProcess();
		assertEquals(0.70710678, u[0][0], 1e-8);
		assertEquals(0.70710678, u[1][0], 1e-8);
		assertEquals(0.0,                u[2][0], 1e-8);
		assertEquals(0.0, u[0][1], 1e-8);
		assertEquals(0.0, u[1][1], 1e-8);
		assertEquals(1.0, u[2][1], 1e-8);	

		// test a case when space has dimension == 3, generators dimensions == 4
		double[][] vvvv = new double[][]{
				{1.0, 1.0, 1.0},
				{2.0, 2.0, 0.0},
				{3.0, 0.0, 0.0},
				{0.0, 0.0, 1.0},
		};
		
		o = new Orthonorm(vvvv);
		// Three vectors of four components each; the first column (1,2,3,0) scaled by 1/√14 gives
		// 0.267, 0.535, 0.802 and 0.
		u = o.GramSchmidtProcess();
		assertEquals(0.26726124, u[0][0], 1e-8);
		assertEquals(0.53452248, u[1][0], 1e-8);
		assertEquals(0.80178373, u[2][0], 1e-8);
		assertEquals(0.0,        u[3][0], 1e-8);
		assertEquals(0.35856858, u[0][1], 1e-8);
		assertEquals(0.71713717, u[1][1], 1e-8);
		assertEquals(-0.5976143, u[2][1], 1e-8);
		assertEquals(0.0,        u[3][1], 1e-8);
		assertEquals(0.59628479, u[0][2], 1e-8);
		assertEquals(-0.2981424, u[1][2], 1e-8);
		assertEquals(0.0,        u[2][2], 1e-8);
		assertEquals(0.74535599, u[3][2], 1e-8);
		
		// test already orthogonal input 2*2
		double[][] vvvvv = new double[][] {
				{ 1.0, 0.0 },
				{ 0.0, 10.0 },
		};
	
		o = new Orthonorm(vvvvv);
		// Columns that are already orthogonal only get normalised, so (0,10) becomes (0,1).
		u = o.GramSchmidtProcess();
		assertEquals(1.0, u[0][0], 1e-8);
		assertEquals(0.0, u[1][0], 1e-8);
		assertEquals(0.0, u[0][1], 1e-8);
		assertEquals(1.0, u[1][1], 1e-8);	
		
		// test a 3*3 case
		double[][] vvvvvv = new double[][] {
				{1.0, 1.0, 2.0},
				{2.0, 1.0, 1.0},
				{1.0, 3.0, 1.0},
		};
		o = new Orthonorm(vvvvvv);
		// The first column (1,2,1)/√6 gives 0.408, 0.816 and 0.408.
		u = o.GramSchmidtProcess();
		assertEquals(0.40824829, u[0][0], 1e-8);
		assertEquals(0.81649658, u[1][0], 1e-8);
		assertEquals(0.40824829, u[2][0], 1e-8);
		assertEquals(0.0,        u[0][1], 1e-8);
		assertEquals(-0.4472136, u[1][1], 1e-8);
		assertEquals(0.89442719, u[2][1], 1e-8);		
		assertEquals(0.91287093, u[0][2], 1e-8);
		assertEquals(-0.36514837,u[1][2], 1e-8);
		assertEquals(-0.18257419,u[2][2], 1e-8);
		

		// test a 4*3 case
		double[][] vvvvvvv = new double[][] {
				{1.0, 1.0, 3.0},
				{0.0, 2.0, 0.0},
				{1.0, 3.0, 7.0},
				{0.0, 4.0, 1.0},
		};
		o = new Orthonorm(vvvvvvv);
		u = o.GramSchmidtProcess();
		assertEquals(0.70710678, u[0][0], 1e-8);
		assertEquals(0.0,        u[1][0], 1e-8);
		assertEquals(0.70710678, u[2][0], 1e-8);
		assertEquals(0.0,        u[3][0], 1e-8);
		assertEquals(-0.21320072, u[0][1], 1e-8);
		assertEquals(0.42640143, u[1][1], 1e-8);
		assertEquals(0.21320072, u[2][1], 1e-8);
		assertEquals(0.85280287, u[3][1], 1e-8);
		assertEquals(-0.66303852, u[0][2], 1e-8);
		assertEquals(-0.29468379, u[1][2], 1e-8);
		assertEquals(0.66303852, u[2][2], 1e-8);
		assertEquals(-0.18417737, u[3][2], 1e-8);
		
		// a single vector 2*1
		double[][] vvvvvvvv = new double[][] {
				{2.36}, {0.0}
		};
		o = new Orthonorm(vvvvvvvv);
		// A single column only needs normalising, so (2.36,0) becomes (1,0).
		u = o.GramSchmidtProcess();
		assertEquals(1.0, u[0][0], 1e-8);
		assertEquals(0.0, u[1][0], 1e-8);
	}
	
	@Test public void testLowdinProcess() {
		Logger ll = Logger.getLogger("jbcl.calc.numeric.algebra.Orthonorm");
		ll.setLevel(Level.OFF);
		ll.setUseParentHandlers(false);
		
		// test a 4*3 case
		double[][] v = new double[][] {
				{1.0, 1.0, 3.0},
				{0.0, 2.0, 0.0},
				{1.0, 3.0, 7.0},
				{0.0, 4.0, 1.0},
		};
		Orthonorm o = new Orthonorm(v);
		// This input matches the last Gram-Schmidt case, yet the expected vectors differ. Every
		// column changes, including the first, which Gram-Schmidt left as (1,0,1,0)/√2.
		double[][] u = o.LowdinProcess();
		
		assertEquals(0.97157024, u[0][0], 1e-8);
		assertEquals(0.03370089, u[1][0], 1e-8);
		assertEquals(0.19065983, u[2][0], 1e-8);
		assertEquals(-0.13625104, u[3][0], 1e-8);
		assertEquals(0.06193672, u[0][1], 1e-8);
		assertEquals(0.46735803, u[1][1], 1e-8);
		assertEquals(0.21328970, u[2][1], 1e-8);
		assertEquals(0.85571480, u[3][1], 1e-8);
		assertEquals(-0.19310551, u[0][2], 1e-8);
		assertEquals(-0.22157941, u[1][2], 1e-8);
		assertEquals(0.95038464, u[2][2], 1e-8);
		assertEquals(-0.10189144, u[3][2], 1e-8);
		
		// the 2*2 identity case
		double[][] vv = new double[][] {
				{1.0, 0.0},
				{0.0, 1.0},
		};
		o = new Orthonorm(vv);
		// Input that is already orthonormal must come back unchanged.
		u = o.LowdinProcess();

		assertEquals(1.0, u[0][0], 1e-8);
		assertEquals(0.0, u[1][0], 1e-8);
		assertEquals(0.0, u[0][1], 1e-8);
		assertEquals(1.0, u[1][1], 1e-8);
		
		// the 2*2 asymmetric case
		double[][] vvv = new double[][] {
				{1.0, 0.0},
				{1.0, 1.0},
		};
		o = new Orthonorm(vvv);
		// Columns (1,1) at 45° and (0,1) at 90° come back at 22.5° and 112.5°, since cos
		// 22.5°=0.9239 and sin 22.5°=0.3827. Each column turns by the same 22.5° in opposite
		// directions, opening the angle between them to 90°.
		u = o.LowdinProcess();

		assertEquals(0.92387953, u[0][0], 1e-8);
		assertEquals(0.38268343, u[1][0], 1e-8);
		assertEquals(-0.38268343, u[0][1], 1e-8);
		assertEquals(0.92387953, u[1][1], 1e-8);		

		// a single vector 2*1
		double[][] vvvv = new double[][] {
				{2.36}, {0.0}
		};
		o = new Orthonorm(vvvv);
		u = o.GramSchmidtProcess();
		assertEquals(1.0, u[0][0], 1e-8);
		assertEquals(0.0, u[1][0], 1e-8);		
	}
}
