/*
 * Exercises quaternion arithmetic with a = 3 + i and b = 5i + j - 2k, checking each component
 * against hand-computed values within 1e-8. Zero components are written as -0.0, which passes
 * because the comparison uses a tolerance.
 */
package tests.junit.calc;

import jbcl.calc.numeric.Quaternion;

import org.junit.Assert;
import org.junit.Test;

public class TestQuaternion {

	@Test
	public void testQuaternion() {
		Quaternion a = new Quaternion(3.0, 1.0, 0.0, 0.0);
		Assert.assertEquals(Math.sqrt(10), a.norm(), 1e-08);

		Quaternion b = new Quaternion(0.0, 5.0, 1.0, -2.0);


		Quaternion c = a.conjugate();
		Assert.assertEquals(3.0, c.getX0(), 1e-08);
		Assert.assertEquals(-1.0, c.getX1(), 1e-08);
		Assert.assertEquals(-0.0, c.getX2(), 1e-08);
		Assert.assertEquals(-0.0, c.getX3(), 1e-08);




		c = a.plus(b);
		Assert.assertEquals(3.0, c.getX0(), 1e-08);
		Assert.assertEquals(6.0, c.getX1(), 1e-08);
		Assert.assertEquals(1.0, c.getX2(), 1e-08);
		Assert.assertEquals(-2.0, c.getX3(), 1e-08);


		// Hamilton product: scalar 3·0 - 1·5 = -5, and vector 3·(5,1,-2) + (1,0,0)×(5,1,-2) =
		// (15,3,-6) + (0,2,1) = (15,5,-5).
		c = a.times(b);
		Assert.assertEquals(-5.0, c.getX0(), 1e-08);
		Assert.assertEquals(15.0, c.getX1(), 1e-08);
		Assert.assertEquals(5.0, c.getX2(), 1e-08);
		Assert.assertEquals(-5.0, c.getX3(), 1e-08);


		// Reversing the order flips the cross-product term to (0,-2,-1), giving (15,1,-7), so
		// these checks catch a multiplication that commutes.
		c = b.times(a);
		Assert.assertEquals(-5.0, c.getX0(), 1e-08);
		Assert.assertEquals(15.0, c.getX1(), 1e-08);
		Assert.assertEquals(1.0, c.getX2(), 1e-08);
		Assert.assertEquals(-7.0, c.getX3(), 1e-08);




		// These values equal the inverse of a, (0.3,-0.1,0,0), multiplied by b.
		c= a.divides(b);
		Assert.assertEquals(0.5, c.getX0(), 1e-08);
		Assert.assertEquals(1.5, c.getX1(), 1e-08);
		Assert.assertEquals(0.09999999999999998, c.getX2(), 1e-08);
		Assert.assertEquals(-0.7, c.getX3(), 1e-08);


		// The conjugate (3,-1,0,0) divided by the squared norm 10.
		c= a.inverse();
		Assert.assertEquals(0.3, c.getX0(), 1e-08);
		Assert.assertEquals(-0.1, c.getX1(), 1e-08);
		Assert.assertEquals(-0.0, c.getX2(), 1e-08);
		Assert.assertEquals(-0.0, c.getX3(), 1e-08);

		c= a.inverse().times(a);
		Assert.assertEquals(1., c.getX0(), 1e-08);
		Assert.assertEquals(-0., c.getX1(), 1e-08);
		Assert.assertEquals(-0., c.getX2(), 1e-08);
		Assert.assertEquals(-0., c.getX3(), 1e-08);

		c= a.times(a.inverse());
		Assert.assertEquals(1., c.getX0(), 1e-08);
		Assert.assertEquals(-0., c.getX1(), 1e-08);
		Assert.assertEquals(-0., c.getX2(), 1e-08);
		Assert.assertEquals(-0., c.getX3(), 1e-08);


	}

}
