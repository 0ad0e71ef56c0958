/*
 * Checks the 3×3 determinant for a flat nine-element array and for three Vector3D rows, by known
 * values and by exact agreement between the two forms on random input.
 */
package tests.junit.calc;

import jbcl.calc.MathUtils;
import jbcl.calc.statistics.RandGenerator;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

public class TestSimpleMath {

	@Test
	public void testDet3() {
		double d1,d2,d3,d4,d5,d6,d7,d8,d9; 
		d1 =1;d2=2;d3=3;d4=4;d5=5;d6=6;d7=7;d8=8;d9=11;
		double[] d = {d1,d2,d3,d4,d5,d6,d7,d8,d9};
		// 1·(55-48) - 2·(44-42) + 3·(32-35) = 7 - 4 - 9 = -6.
		Assert.assertEquals(-6.0, MathUtils.det3(d),1E-6);

		Vector3D v1,v2,v3;
		v1 = new Vector3D(d1, d2, d3);
		v2 = new Vector3D(d4, d5, d6);
		v3 = new Vector3D(d7, d8, d9);

		Assert.assertEquals(-6.0, MathUtils.det3(new Vector3D[]{v1, v2, v3}),1E-6);
		// Swapping two vectors flips the sign.
		Assert.assertEquals(6.0, MathUtils.det3(new Vector3D[]{v1, v3, v2}),1E-6);
		
		RandGenerator.randNormal(d);

		v1.x=d[0];v1.y=d[1];v1.z=d[2];
		v2.x=d[3];v2.y=d[4];v2.z=d[5];
		v3.x=d[6];v3.y=d[7];v3.z=d[8];
		Assert.assertTrue(MathUtils.det3(d) == MathUtils.det3(new Vector3D[]{v1, v2, v3}));

		v1 = new Vector3D(0,2,2);
		v2 = new Vector3D(-2,0,2);
		v3 = new Vector3D(-2,2,0);
		// 0·(0-4) - 2·(0+4) + 2·(-4-0) = -16.
		Assert.assertEquals(-16.0, MathUtils.det3(new Vector3D[]{v1, v2, v3}),1E-6);
		double[] dArray2 = {0,2,2,-2,0,2,-2,2,0};
		Assert.assertTrue(MathUtils.det3(dArray2) == MathUtils.det3(new Vector3D[]{v1, v2, v3}));
	
		
	}

}
