package tests.junit.calc;

import jbcl.calc.alignment.StructureMatch;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.structural.transformations.CommonTransformations;
import jbcl.calc.structural.transformations.Rototranslation;
import jbcl.data.basic.TwoTuple;
import jbcl.data.formats.PDB;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.Structure;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestStructureMatch {
	
	/**
	 * Loaded once and shared; each test clones it before modifying coordinates.
	 */
	private static final Structure sT = new PDB(LoadBioinformaticsTestData.resourceToStringsArray("2gb1.pdb")).getStructure();
				
	@Test 
	public void matchPerturbedStructure() {
				
		PdbAtom atT[] = sT.getAtomsArray();
				
		// clone the structure for q and apply to it
		// some noise to the atom coordinates
		
		Structure sQ = sT.clone();
		PdbAtom[] atQ = sQ.getAtomsArray(); 
		
		// Apply some random noise to the coordinates of Q
		for (PdbAtom a : atQ) {
			// The noise has sigma 0.02, so the best fit can still reach a cRMSD below 0.05.
			a.x += RandGenerator.randNormal(0, 0.02);
			a.y += RandGenerator.randNormal(0, 0.02);
			a.z += RandGenerator.randNormal(0, 0.02);
		}
		
		// Generate a random rototranslation to apply to Q
		Vector3D randomAxis = new Vector3D(RandGenerator.randUniform(-1,1),
				RandGenerator.randUniform(-1, 1),
				RandGenerator.randUniform(-1, 1));
		randomAxis.normalize();
		Vector3D randomPoint = new Vector3D(RandGenerator.randUniform(-10, 10),
				RandGenerator.randUniform(-10, 10),
				RandGenerator.randUniform(-10, 10));
		// The rotation angle is uniform in [-pi, pi) about a random unit axis passing through a
		// random point inside a 20-unit cube.
		Rototranslation randomRT = 
				CommonTransformations.axisRotation(randomAxis, randomPoint, RandGenerator.randUniform(-Math.PI, Math.PI));
		
		randomRT.transform(atQ);
		
		// Now, build a strcuture match object and find the optimal rototranslation
		StructureMatch m = new StructureMatch(atQ, atT);
		
		// With no info on matches, it's difficult finding a good agreement between the two structures;
		// So, match manually a few atoms
		m.setMatchingPair(27, 27).setMatchingPair(28, 28).setMatchingPair(29, 29).setMatchingPair(30, 30).setMatchingPair(31, 31);
		
		TwoTuple<Double, Rototranslation> rt = m.getOptimalCrmsdTransformation();
		
		Assert.assertTrue(rt.first < 0.05);
		
		// Add another pair of atoms
		m.setMatchingPair(atQ[8], atT[8]);
		rt = m.getOptimalCrmsdTransformation();
		Assert.assertTrue(rt.first < 0.05);
		// The expected text records the pairs that were set, including the one added through atom
		// objects.
		Assert.assertEquals("[ 55:55  56:56  57:57  58:58  59:59  20:20 ]",
				m.toString());
		
		// Apply the roto-translation to atQ
		rt.second.transform(atQ);
		
		// Check fit
		for (int i = 0; i < atQ.length; ++i) {
			// After superposition every atom, matched or not, has to lie within 0.5 of its
			// counterpart, because Q is a rigid copy plus small noise.
			Assert.assertTrue(atQ[i].distance(atT[i])<0.5);
		}
			
	}
}
