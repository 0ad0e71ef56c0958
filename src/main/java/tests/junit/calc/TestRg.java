/*
 * Checks that the radius-of-gyration and center-of-mass routines agree for one set of C-alpha
 * coordinates passed three ways: as Vector3D objects, as an n×3 array and as a flat array. The
 * coordinates come from the first protein chain of a bundled PDB resource, loaded once in the
 * static block; if that load throws, the class fails to initialize and no test runs.
 */
package tests.junit.calc;

import jbcl.calc.structural.GyrationRadiusSquare;
import jbcl.data.formats.PDB;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestRg {

	/** test may check coordinates as 1d and 2d Arrays or as Vector-Array (3d)
	 */
	@Test 
	public void computeRg() {
		final double[][] xyz2d = new double[caV.length][3];
		final double[] xyz1d =  new double[caV.length*3];
		// The flat array interleaves coordinates, so atom i occupies indices 3i, 3i+1 and 3i+2.
		for (int i = 0;i<caV.length;i++) {
			xyz2d[i][0] = caV[i].getX();
			xyz1d[i*3]=caV[i].getX();
			xyz2d[i][1] = caV[i].getY();
			xyz1d[i*3+1]=caV[i].getY();
			xyz2d[i][2] = caV[i].getZ();
			xyz1d[i*3+2]=caV[i].getZ();
		}
		final double val1 = GyrationRadiusSquare.calculateValue(xyz1d);
		final double val2 = GyrationRadiusSquare.calculateValue(xyz2d);
		final double val3 = GyrationRadiusSquare.calculateValue(caV);

		Assert.assertEquals(val3, val2, 1e-4);
		Assert.assertEquals(val3, val1, 1e-4);
	}
	
	
	@Test 
	public void computeCM() {
		final double[][] xyz2d = new double[caV.length][3];
		final double[] xyz1d =  new double[caV.length*3];
		for (int i = 0;i<caV.length;i++) {
			xyz2d[i][0] = caV[i].getX();
			xyz1d[i*3]=caV[i].getX();
			xyz2d[i][1] = caV[i].getY();
			xyz1d[i*3+1]=caV[i].getY();
			xyz2d[i][2] = caV[i].getZ();
			xyz1d[i*3+2]=caV[i].getZ();
		}
		Vector3D val1 = GyrationRadiusSquare.centerOfMass(xyz1d);
		Vector3D val2 = GyrationRadiusSquare.centerOfMass(xyz2d);
		Vector3D val3 = GyrationRadiusSquare.centerOfMass(caV);

		Assert.assertEquals(val3.x, val2.x, 1e-4);
		Assert.assertEquals(val3.x, val1.x, 1e-4);
		
		Assert.assertEquals(val3.y, val2.y, 1e-4);
		Assert.assertEquals(val3.y, val1.y, 1e-4);
		
		Assert.assertEquals(val3.z, val2.z, 1e-4);
		Assert.assertEquals(val3.z, val1.z, 1e-4);
		
		// Each center coordinate must lie more than 0.01 from zero, so the agreement checks cannot
		// pass on an all-zero result.
		Assert.assertTrue(Math.abs(val3.x)-1E-2 >0);
		Assert.assertTrue(Math.abs(val3.y)-1E-2 >0);
		Assert.assertTrue(Math.abs(val3.z)-1E-2 >0);
	}
	

	final private static Vector3D[] caV;
	static{

		ProteinChain pc = new PDB(LoadBioinformaticsTestData.resourceToStringsArray("1k3x.pdb")).getStructure().getProteinChains().get(0);
		caV = pc.getCaAtomsArray();
	}


}
