/*
 * Exercises the tessellation geometry code. One set of tests covers a single Tetrahedron: its
 * solid angle, barycentric coordinates and circumsphere checks. Others build Delaunay
 * tessellations of a fixed ten-point set, of two tetrahedra sharing a face, and of CA atoms from
 * 2gb1 after alpha-shape filtering, and each checks them with TessellationUtils.validateNeighbors.
 * A last test recovers random spheres with Tetrahedron.computeSphere. The static inputs data10 and
 * caV2gb1 are built when the class loads, before any test runs.
 */
package tests.junit.calc;

import java.io.IOException;

import jbcl.calc.MathUtils;
import jbcl.calc.numeric.tessalation.AlphaShapeFilter;
import jbcl.calc.numeric.tessalation.DelaunayTessellation;
import jbcl.calc.numeric.tessalation.TessellationUtils;
import jbcl.calc.numeric.tessalation.Tetrahedron;
import jbcl.calc.statistics.RandGenerator;
import jbcl.data.formats.PDB;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestTessalation {

	private static final double PI_TWO = Math.PI * 2;
	private static final double PI_HALF = Math.PI / 2;

	// SOLID ANGLE TEST
	@Test
	public void testTetrahedron() {

		double r = 1;
		// A regular tetrahedron centered at the origin; the first constructor argument takes the
		// values 0 to 3, and each vertex lies at distance sqrt(3) from the origin.
		Vector3D[] vertices = new Vector3D[] { new Vector3D(0, r, r, r), new Vector3D(1, -r, -r, r),
				new Vector3D(2, -r, r, -r), new Vector3D(3, r, -r, -r) };
		// 0.551285 matches the solid angle at a vertex of a regular tetrahedron, arccos(23/27).
		Assert.assertEquals(0.551285, MathUtils.solidAngle(vertices), 0.0001);

		// BARICENTRIC COORDINATES TEST
		Tetrahedron t = new Tetrahedron(vertices);

		// The origin is the centroid of the four vertices, so all four barycentric coordinates
		// must be 0.25.
		Vector3D q = new Vector3D(4, 0, 0, 0);
		double[] ri = new double[] { 0, 0, 0, 0 };
		t.barycentricCoordinates(q, ri);

		Assert.assertEquals(0.25, ri[0], 1e-8);
		Assert.assertEquals(0.25, ri[1], 1e-8);
		Assert.assertEquals(0.25, ri[2], 1e-8);
		Assert.assertEquals(0.25, ri[3], 1e-8);

		// inSphere( q ) 
		Assert.assertEquals(true, t.inSphere(q));

		// inTetrahedron test
		Assert.assertEquals(true, t.inTetrahedron(q));

		// COMPUTESPHERE VALIDATION
		Assert.assertEquals(false, t.inSphere(vertices[0]));
		// Vertices lie exactly on the circumsphere and are expected to test false, so a point on
		// the sphere counts as outside.
		Assert.assertEquals(false, t.inSphere(vertices[1]));
		Assert.assertEquals(false, t.inSphere(vertices[2]));
		Assert.assertEquals(false, t.inSphere(vertices[3]));

		// The expected center is (0, 0, 0) and the radius is sqrt(3), the length of (1, 1, 1).
		Assert.assertEquals(0.0, t.sphere()[0], 1e-8);
		Assert.assertEquals(0.0, t.sphere()[1], 1e-8);
		Assert.assertEquals(0.0, t.sphere()[2], 1e-8);
		Assert.assertEquals(Math.sqrt(3), t.sphere()[3], 1e-8);
	}

	// Simple test of a Delaunay Tessellation
	@Test
	public void testDelaunay() throws IOException {
		
		// Points are centered on the raw array before the tessellation is built from it; the ten
		// points must yield 17 tetrahedra.
		DelaunayTessellation.centerPoints(data10);
		DelaunayTessellation nn = new DelaunayTessellation(data10);
		Assert.assertTrue(TessellationUtils.validateNeighbors(nn.tetrahedra()));
		Assert.assertEquals(17, nn.tetrahedra().size());
	}

	// Create a very simple test case of a Delaunay Tessellation
	@Test
	public void testSimpleDelaynay() {

		// simplest test: create 5 points describing two tetrahedra sharing
		// one
		// face
		Vector3D[] vertices = new Vector3D[] {
				new Vector3D(2, -1, 1, -1), new Vector3D(0, 1, 1, 1), new Vector3D(1, -1, -1, 1),
				new Vector3D(3, 1, -1, -1), new Vector3D(4, 1, -1, 0) };

		Tetrahedron t1 = new Tetrahedron(vertices);
		Tetrahedron t2 = new Tetrahedron(
				new Vector3D[] { vertices[1], vertices[2], vertices[3], vertices[4] });
		// check that exactly one face is shared
		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 4; ++j) {

				// t1 and t2 share vertices[1], [2] and [3], so only the face pair (0, 3) may have
				// all three vertices in common.
				if (i == 0 && j == 3)
					Assert.assertEquals(3, TessellationUtils.nSharedVertices(t1.vertices, i, t2.vertices, j));
				else
					Assert.assertTrue(TessellationUtils.nSharedVertices(t1.vertices, i, t2.vertices, j) < 3);
			}

		// create simple delaunay set
		DelaunayTessellation ts = new DelaunayTessellation(vertices);
		Assert.assertTrue(TessellationUtils.validateNeighbors(ts.tetrahedra()));
	}
	
	// Verify that the AlphaShape geometry is intact
	@Test
	public void validateAlphaShapeIntegrity() {
		DelaunayTessellation ts = new DelaunayTessellation(caV2gb1);
		// The filtered tessellation must still pass the neighbor check, so removing tetrahedra
		// must leave adjacency consistent.
		ts = AlphaShapeFilter.molecularAlphaFilter(ts, 1.4);
		Assert.assertTrue(TessellationUtils.validateNeighbors(ts.tetrahedra()));
	}
	
	/**
	 * Test sphere tester
	 */
	@Test
	public void testInSphereTester() {
		// generate random spheres and verify are correctly measured by the sphere
		// discrimination algorithm 
		double[] c = new double[]{0,0,0};
		for (int it = 0; it < 100; ++it) {
			// The radius is in [0, 5), and each center coordinate is in [-5, 5).
			double r = 5 * RandGenerator.randUniform();
			
			// Test more points in [-5, 5)
			c[0] = 10*(RandGenerator.randUniform()-0.5); 
			c[1] = 10*(RandGenerator.randUniform()-0.5);
			c[2] = 10*(RandGenerator.randUniform()-0.5);

			Vector3D[] four = new Vector3D[4];
			for (int i = 0; i < 4; ++i) {
				double theta = PI_TWO * RandGenerator.randUniform();
				// With theta in [0, 2π) and phi in [-π/2, π/2), each point lies at distance r from
				// c, so all four points are on the sphere.
				double phi = Math.PI * RandGenerator.randUniform()-PI_HALF;
				four[i] = new Vector3D(i, c[0]+r*Math.cos(phi) * Math.sin(theta), c[1]+r*Math.cos(phi) * Math.cos(theta),
						c[2]+r*Math.sin(phi));
			}

			// computesphere
			double[] sphere = new double[4];
			Tetrahedron.computeSphere(four, sphere);
			
			// check center
			Assert.assertEquals(c[0], sphere[0], 1e-6);
			Assert.assertEquals(c[1], sphere[1], 1e-6);
			Assert.assertEquals(c[2], sphere[2], 1e-6);
			// The radius uses a looser tolerance than the center coordinates.
			Assert.assertEquals(r, sphere[3], 1e-3);
		}
	}
	
	// Input data 
	private static final double[][] data10 = new double[][] {
		{-14.152,0.961,4.712},
		{-13.296,0.028,3.924},
		{-11.822,0.338,4.193},
		{-11.358,1.432,3.941},
		{-13.571,0.173,2.426},
		{-15.046,-0.135,2.144},
		{-16.174,1.270,1.982},
		{-17.702,0.313,1.823},
		{-13.502,-0.985,4.229},
		{-13.347,1.182,2.112} };

	// Real test data: CA atoms of the first protein chain of 2gb1
	private static final Vector3D[] caV2gb1 = 
		new PDB(LoadBioinformaticsTestData.resourceToStringsArray("2gb1.pdb")).getStructure().getProteinChains().get(0).getCaAtomsArray();

}
