/*
 * Checks InertiaTensorD2 on two four-point sets with unit weights. It also checks InertiaTensorV1
 * on the CA atoms of the first protein chain in 1k3x.pdb. Only the first set has exact expected
 * values; the rest are checked only for symmetry of the 3×3 result, which it1 holds and each call
 * overwrites.
 */
package tests.junit.calc;

import java.util.Arrays;

import jbcl.calc.structural.properties.InertiaTensorD2;
import jbcl.calc.structural.properties.InertiaTensorV1;
import jbcl.data.formats.PDB;
import jbcl.data.types.Vector3D;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestInertiaTensor
{	
	@Test
	public void computeTensor()
	{
		double [][] it1 = new double [3][3];
		InertiaTensorD2.calculate(xyz1, w, it1);
		assertEquals(0.0, it1[0][1], 0.0001);
		assertEquals(0.0, it1[0][2], 0.0001);
		assertEquals(0.0, it1[1][2], 0.0001);
		// These numbers match sums taken about the origin. Ixx = Σw(y²+z²) = 1+1 = 2 from the last
		// two points, and every product xy, xz, yz is zero.
		assertEquals(2.0, it1[0][0], 0.0001);
		assertEquals(2.0, it1[1][1], 0.0001);
		assertEquals(2.0, it1[2][2], 0.0001);
		
		// For the second point set only symmetry is asserted, because its off-diagonal terms are
		// non-zero.
		InertiaTensorD2.calculate(xyz2, w, it1);
		assertEquals(it1[1][0], it1[0][1], 0.0001);
		assertEquals(it1[2][0], it1[0][2], 0.0001);
		assertEquals(it1[2][1], it1[1][2], 0.0001);
		
		Vector3D[] caV = new PDB(LoadBioinformaticsTestData.resourceToStringsArray("1k3x.pdb"))
			.getStructure().getProteinChains().get(0).getCaAtomsArray();
		double [] w2 = new double[caV.length];
		Arrays.fill(w2, 1.0);
		InertiaTensorV1.calculate(caV, w2, it1);
		assertEquals(it1[1][0], it1[0][1], 0.0001);
		assertEquals(it1[2][0], it1[0][2], 0.0001);
		assertEquals(it1[2][1], it1[1][2], 0.0001);
	}

	private static final double [][] xyz1 =
	{
		{0.0, 0.0, 0.0},
		{1.0, 0.0, 0.0},
		{0.0, 1.0, 0.0},
		{0.0, 0.0, 1.0}
	};
	
	private static final double [][] xyz2 =
	{
		{0.0, 0.0, 0.0},
		{1.0, 1.0, 0.0},
		{0.0, 1.0, 1.0},
		{1.0, 0.0, 1.0}
	};
	
	private static final double [] w =
	{
		1.0, 1.0, 1.0, 1.0
	};
}
