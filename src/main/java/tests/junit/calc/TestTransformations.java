/*
 * JUnit checks for the geometric transformations. Most rigid transformations come from
 * CommonTransformations: vector alignment, rotation about an axis, Euler angles, and local frames
 * built from three points, from a residue or by SVD. Other tests cover orthogonal projection,
 * Cartesian to spherical to Mollweide conversion, and Z-matrix to Cartesian reconstruction. Each
 * test applies a transformation and compares the result with a hand-derived value or a round trip,
 * within a tolerance. Shared fixtures are static: a valine parsed from inline PDB lines and two
 * structures loaded from bundled resources. Several tests use random angles, axes or points, so
 * they check invariants, not fixed numbers.
 */
package tests.junit.calc;

import jbcl.calc.numeric.algebra.Matrix;
import jbcl.calc.numeric.algebra.SingularValueDecomposition;
import jbcl.calc.statistics.RandGenerator;
import jbcl.calc.structural.Crmsd;
import jbcl.calc.structural.GyrationRadiusSquare;
import jbcl.calc.structural.properties.Distance;
import jbcl.calc.structural.properties.DomainOrientationV1;
import jbcl.calc.structural.properties.PhiAngle;
import jbcl.calc.structural.properties.PlanarAngle;
import jbcl.calc.structural.properties.PsiAngle;
import jbcl.calc.structural.properties.TorsionalAngle;
import jbcl.calc.structural.transformations.CartesianToSpherical;
import jbcl.calc.structural.transformations.CommonTransformations;
import jbcl.calc.structural.transformations.Rototranslation;
import jbcl.calc.structural.transformations.SphericalToCartesian;
import jbcl.calc.structural.transformations.SphericalToMollweide;
import jbcl.calc.structural.transformations.Transformation;
import jbcl.calc.structural.transformations.ZMatrixToCartesian;
import jbcl.data.dict.AtomType;
import jbcl.data.formats.PDB;
import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Residue;
import jbcl.data.types.Structure;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestTransformations {

    /**
     * Default absolute tolerance for coordinate and distance comparisons; some tests use tighter
     * or looser bounds of their own.
     */
    public static double EPSILON = 0.0001;

    @Test
    public void simplestAlignVectorsTest(){
        double[][] va = {
                {1,1,0},
                {2,1,0},
                {3,2,0}
        };
        double[][] vb = {
                {1,1,0},
                {1,2,0},
                {2,3,0}
        };
        // The assertions below expect t to carry the b points onto the a points; both pairs start
        // at (1,1,0), with va pointing along +x and vb along +y.
        Rototranslation t = CommonTransformations.alignVector(new Vector3D(va[0]), new Vector3D(va[1]), new Vector3D(vb[0]), new Vector3D(vb[1]));
        // With three rows, va.length - 2 is 1, so only index 0, the shared start point (1,1,0), is
        // compared.
        for( int i = 0; i < (va.length - 2); ++i ){

            t.transform(vb[i]);
            Assert.assertEquals(va[i][0],vb[i][0], 1e-2);
            Assert.assertEquals(va[i][1],vb[i][1], 1e-2);
            Assert.assertEquals(va[i][2],vb[i][2], 1e-2);
        }
    }
    @Test
    public void recunstructSidechain(){
        // residues[0] is the valine built from testDataPDB in the static initializer; the clone is
        // moved while the original stays as the reference.
        Residue r = residues[0];
        Residue copy = r.clone();
        // PDB atom names are four characters wide with padding spaces; both lookups use the same
        // name list, so index i refers to the same atom in fragment and fragmentRef.
        PdbAtom[] fragment = copy.findAtoms(new String[]{" CA "," CB "," CG1"," CG2"}).toArray(new PdbAtom[4]);
        PdbAtom[] fragmentRef = r.findAtoms(new String[]{" CA "," CB "," CG1"," CG2"}).toArray(new PdbAtom[4]);

        // A random rotation followed by a random shift (below) gives a rigid perturbation of the
        // copy only.
        Rototranslation perturb = CommonTransformations.fromEulerAngles(RandGenerator.randUniform(),RandGenerator.randUniform(),RandGenerator.randUniform());
        perturb.transform(fragment);

        double rx = RandGenerator.randUniform();
        double rz = RandGenerator.randUniform();
        double ry = RandGenerator.randUniform();
        for( Vector3D v : fragment ){
            v.x += rx;
            v.y += ry;
            v.z += rz;
        }

        // optimalCrmsd superimposes before measuring, so any rigid motion must give zero within
        // 1e-7.
        Assert.assertEquals("Rigid transformations cannot change the internal geometry!", 0, Crmsd.optimalCrmsd(fragment,fragmentRef), 1e-7);

        Vector3D a1 = fragmentRef[0];
        Vector3D a2 = fragmentRef[1];
        Vector3D b1 = fragment[0];
        Vector3D b2 = fragment[1];

        // The transformation is built from the CA and CB of the reference (a1, a2) and of the
        // moved copy (b1, b2).
        Rototranslation t = CommonTransformations.alignVector(a1,a2,b1,b2);
        t.transform(fragment);

        Assert.assertEquals("Rigid transformations cannot change the internal geometry!", 0, Crmsd.optimalCrmsd(fragment,fragmentRef), 1e-7);

        // fragment.length - 2 is 2, so only CA and CB, the two atoms passed to alignVector, are
        // compared coordinate by coordinate.
        for( int i = 0; i < (fragment.length - 2); ++i ){
            Assert.assertEquals(fragmentRef[i].x, fragment[i].x, 1e-2);
            Assert.assertEquals(fragmentRef[i].y, fragment[i].y, 1e-2);
            Assert.assertEquals(fragmentRef[i].z, fragment[i].z, 1e-2);
        }
    }
    @Test
    public void testSimpleTransformations(){
        PdbAtom[] atoms = createXYZAtoms();

        Vector3D xAxis = new Vector3D(1,0,0);
        Vector3D yAxis = new Vector3D(0,1,0);
        Vector3D center = new Vector3D(0,0,0);
        Rototranslation rototranslation = CommonTransformations.axisRotation(xAxis,center,Math.PI/4.0);
        Rototranslation rototranslation1 = CommonTransformations.axisRotation(yAxis,center,Math.PI/4.0);

        // the atom lies on the x axis, so rotating it around x must leave it in place
        PdbAtom[] results = new PdbAtom[8];
        results[0] = atoms[2].clone();
        for( int j = 1; j < 8; ++j ){
            results[j] = new PdbAtom();
            rototranslation.transformCopy(results[0], results[j]);
            Assert.assertEquals(0, results[0].distance(results[j]), EPSILON);
        }
        // Each step rotates the previous result by 45 degrees about y, starting from the unchanged
        // (2,0,0) in results[0].
        for( int j = 1; j < 8; ++j ){
            rototranslation1.transformCopy(results[j-1],results[j]);
        }

        // Four 45-degree steps make 180 degrees, taking (2,0,0) to (-2,0,0), which is 4 away from
        // the start.
        Assert.assertEquals(4, results[0].distance(results[4]), EPSILON);
    }

    @Test
    public void testProjection(){
        // Projection onto the x axis must zero every y and z.
        PdbAtom[] atoms = s2gb1.getAtomsArray();
        double[] projectionVector = {1.0,0.0,0.0};
        Transformation p = CommonTransformations.orthogonalProjection(projectionVector);
        p.transform(atoms);
        for( Vector3D v : atoms ){
            Assert.assertEquals(0, v.y, EPSILON);
            Assert.assertEquals(0, v.z, EPSILON);
        }
        // Projection onto (3,2,1) leaves each point a multiple of that vector, so x/y is 3/2 and
        // y/z is 2/1 for every atom.
        double[] projectionVector2 = {3.0,2.0,1.0};
        atoms = s2gb1.getAtomsArray();
        p = CommonTransformations.orthogonalProjection(projectionVector2);
        p.transform(atoms);
        for( Vector3D v : atoms ){
            Assert.assertEquals(3.0/2.0, v.x/v.y, EPSILON);
            Assert.assertEquals(2.0/1.0, v.y/v.z, EPSILON);
        }
    }


    @Test
    public void testPhiPsiRotation(){
        // Residues 19, 20 and 21 are used, so the chain must have at least 22 residues.
        int theResidueIndex = 20;
        // use structure in order to get the entire chain.
        AAResidue[] r = s2gb1.getAAResiduesArray();

        PhiAngle phi = new PhiAngle(r[theResidueIndex-1], r[theResidueIndex]);
        PsiAngle psi = new PsiAngle(r[theResidueIndex], r[theResidueIndex+1]);

        double phiValBefore = phi.evaluate();
        double psiValBefore = psi.evaluate();

        // Phi turns about the N-CA bond of residue 20; rotating that residue and all later ones
        // moves everything past the bond, while N and CA lie on the axis and stay put.
        Vector3D phiCenter = r[theResidueIndex].findAtom(" N  ");
        Vector3D phiAxis = new Vector3D(r[theResidueIndex].findAtom(" CA "));
        phiAxis.sub(r[theResidueIndex].findAtom(" N  "));
        Rototranslation phiRot = CommonTransformations.axisRotation(phiAxis, phiCenter, Math.PI/180*10);

        for( int i = theResidueIndex; i < r.length; ++i ){
            for( PdbAtom a : r[i].getAtoms() ){
                phiRot.transform(a);
            }
        }

        // The psi axis is read after the phi rotation, so it uses the moved CA and C. Only the O
        // of residue 20 and later residues are turned, because the rest of residue 20 lies on the
        // fixed side of the CA-C bond.
        Vector3D psiCenter = r[theResidueIndex].findAtom(" CA ");
        Vector3D psiAxis = new Vector3D(r[theResidueIndex].findAtom(" C  "));
        psiAxis.sub(r[theResidueIndex].findAtom(" CA "));
        Rototranslation psiRot = CommonTransformations.axisRotation(psiAxis, psiCenter, Math.PI/180*10);
        psiRot.transform(r[theResidueIndex].findAtom(" O  "));

        for( int i = theResidueIndex + 1; i < r.length; ++i ){
            for( PdbAtom a : r[i].getAtoms() ){
                psiRot.transform(a);
            }
        }

        // rad2deg is 180/pi, so both sides are in degrees; each dihedral must have grown by exactly
        // the 10 degrees applied above, within 0.001 degree.
        Assert.assertEquals(phiValBefore * rad2deg + 10, phi.evaluate() * rad2deg, 0.001);
        Assert.assertEquals(psiValBefore * rad2deg + 10, psi.evaluate() * rad2deg, 0.001);

    }

    @Test
    public void testInverseTransformations(){
        PdbAtom[] atoms = createXYZAtoms();

        Vector3D yAxis = new Vector3D(0,1,0);
        Vector3D center = new Vector3D(0,0,0);

        // 1.570795 is close to pi/2, so atoms[2] at (2,0,0) ends up near the z axis.
        Rototranslation tx = CommonTransformations.axisRotation(yAxis, center, 1.570795);

        Vector3D a = tx.transformCopy(atoms[2]);

        double[] xyz = new double[3];
        double[] xyzCopy = new double[3];

        a.getCoordinates(xyz);
        a.getCoordinates(xyzCopy);

        tx.transform(xyz);
        // since we only rotated a, its distance from before and after the rotation is the same.
        Assert.assertEquals(atoms[2].distance(a), Distance.calculateValue(xyz, xyzCopy), EPSILON);

        // Undoing the rotation on a must bring it back onto atoms[2] exactly.
        tx.transformInverse(a);
        Assert.assertEquals(0, atoms[2].distance(a), EPSILON);

        // Random normalized axis, random centre and an angle below about pi/4; transform then
        // inverse must round-trip to the clone.
        Vector3D rAxis = new Vector3D(RandGenerator.randUniform(), RandGenerator.randUniform(), RandGenerator.randUniform());
        rAxis.normalize();
        Vector3D rCenter = new Vector3D(RandGenerator.randUniform(), RandGenerator.randUniform(), RandGenerator.randUniform());

        Rototranslation r = CommonTransformations.axisRotation(rAxis, rCenter, RandGenerator.randUniform()*3.1415/4);

        PdbAtom copy = atoms[2].clone();
        r.transform(atoms[2]);
        r.transformInverse(atoms[2]);

        Assert.assertEquals(0,atoms[2].distance(copy), EPSILON);

    }

    @Test
    public void uniformCarthesianToMollweideTransformation(){
        // Points drawn in the cube are normalized onto the unit sphere, then converted in place,
        // first to spherical and then to Mollweide. No assertion follows, so the test only
        // requires that no exception is thrown.
        int N_TEST = 10000;
        Vector3D[] vect = new Vector3D[N_TEST];
        for( int i = 0; i < N_TEST; ++i ){
            vect[i] = new Vector3D(RandGenerator.randUniform(-1, 1),
                    RandGenerator.randUniform(-1, 1),
                    RandGenerator.randUniform(-1, 1));
        }
        CartesianToSpherical spherical = new CartesianToSpherical();
        SphericalToMollweide mollweide = new SphericalToMollweide();
        for( Vector3D v : vect ){
            v.normalize();
            spherical.transform(v);
            mollweide.transform(v);
        }
    }

    @Test
    public void testToSphericalTransformation(){

        CartesianToSpherical spherical = new CartesianToSpherical();
        SphericalToCartesian cartesian = new SphericalToCartesian();

        for( int i = 0; i < 100; ++i ){
            Vector3D v = new Vector3D(RandGenerator.randUniform(-1, 1),
                    RandGenerator.randUniform(-1, 1),
                    RandGenerator.randUniform(-1, 1));
            // transformCopy leaves v unchanged, so converting the copy back to Cartesian must land
            // on v.
            Vector3D copy = spherical.transformCopy(v);
            cartesian.transform(copy);
            Assert.assertTrue(Math.abs(copy.distance(v)) < EPSILON);

        }
    }

    @Test
    public void testLocalCoordinates3Ca(){
        Vector3D a11 = new Vector3D( 0,0,0);
        Vector3D a21 = new Vector3D( 4,0,0);
        Vector3D a12 = new Vector3D( 0,4,0);
        Vector3D a22 = new Vector3D( 4,4,0);
        // The three points are corners of a 4 by 4 square in the z = 0 plane.
        Rototranslation loc = CommonTransformations.localCoordinates3Ca(a11,a21,a22);
        loc.transform(a12);
        // The expected result has length 4*sqrt(2), which equals the distance from a12 to a21 and
        // not to a11 or a22 (both 4). This is consistent with a21 being placed at the local
        // origin.
        Assert.assertEquals(0, a12.getX(), 0.000001);
        Assert.assertEquals(-4*Math.sqrt(2), a12.getY(), 0.000001);
        Assert.assertEquals(0, a12.getZ(), 0.000001);

        // This second, taller square only builds a frame; nothing about it is asserted.
        a11 = new Vector3D( 0,0,0);
        a21 = new Vector3D( 4,0,0);
        a12 = new Vector3D( 0,14,0);
        a22 = new Vector3D( 4,14,0);
        loc = CommonTransformations.localCoordinates3Ca(a11,a21,a22);
    }

    @Test
    public void testLocalCoordinatesOnResidue(){
        // N (-2,-1,0) and C (2,-1,0) are symmetric about the y axis. N to C runs along global x,
        // and CA sits 1 above their midpoint in y.
        AAResidue ala = new AAResidue(1, 'A');
        ala.addAtom(new PdbAtom(0, " N  ", AtomType.N, -2, -1, 0));
        ala.addAtom(new PdbAtom(0, " CA ", AtomType.N, 0, 0, 0));
        ala.addAtom(new PdbAtom(0, " C  ", AtomType.N, 2, -1, 0));
        Rototranslation loc = CommonTransformations.localCoordinatesOnResidue(ala);
        // The expected rows send global z to local x, global x to local y and global y to local z.
        Assert.assertEquals(1, loc.getRotX()[2], 0.000001);
        Assert.assertEquals(1, loc.getRotY()[0], 0.000001);
        Assert.assertEquals(1, loc.getRotZ()[1], 0.000001);
    }

    @Test
    public void testRotateSquare(){
        // Unit square in the plane z = 2 with corners (0,0), (0,1), (1,1), (1,0) in x and y.
        Vector3D[] square = new Vector3D[4];
        for( int i = 0; i < square.length; ++i){
            square[i] = new Vector3D(squareDataX[i],squareDataY[i],squareDataZ[i]);
        }

        Vector3D axisX = new Vector3D(1,0,0);
        Vector3D center = new Vector3D();
        double angle = RandGenerator.randUniform(0,2*Math.PI);

        // A rotation about the x axis through the origin can change only y and z, so only x is
        // checked below.
        Rototranslation r = CommonTransformations.axisRotation(axisX,center,angle);

        Vector3D[] output = r.transformCopy(square);
        for( int i = 0; i < square.length; ++i){
            Assert.assertTrue(Math.abs(square[i].getX() - output[i].getX()) < EPSILON);
        }
        //now we make local coordinate transformation, by taking the last three points
        r = CommonTransformations.localCoordinates3Ca(square[3],square[2],square[1]);
        Vector3D out = r.transformCopy(square[0]);
        // The tolerance of 30 * EPSILON (0.003) absorbs the gap between 1.414 and sqrt(2), about
        // 0.0002.
        Assert.assertTrue(Math.abs(out.distance(square0Local)) < 30 * EPSILON);
    }

    @Test
    public void testDomainOrientations(){
        Vector3D[] ref = s1k3x.getChain('A').getAtomsArray();
        Vector3D[] obj = s1k3x.getChain('B').getAtomsArray();
        // Elements 3 to 5 of the evaluated orientation are treated as Euler angles for the frame
        // of chain A.
        DomainOrientationV1 d = new DomainOrientationV1(ref,obj);
        double[] o = d.evaluate();
        Rototranslation te = CommonTransformations.fromEulerAngles(o[3],o[4],o[5]);
        Rototranslation td = CommonTransformations.localCoordinatesBySVD(ref);
        // Absolute values are compared because SVD axes are defined only up to sign.
        for( int i = 0 ; i < 3 ; ++i){
            //TODO: check why precision is so low
            Assert.assertEquals(Math.abs(td.getRotX()[i]), Math.abs(te.getRotX()[i]), 1e-4);
            Assert.assertEquals(Math.abs(td.getRotY()[i]), Math.abs(te.getRotY()[i]), 1e-4);
            Assert.assertEquals(Math.abs(td.getRotZ()[i]), Math.abs(te.getRotZ()[i]), 1e-4);
        }
    }

    @Test
    public void testSVDLocalTransformationPDB(){
        PdbAtom[] points = s1k3x.getAtomsArray();
        double[][] m = new double[points.length][3];

        // checks CommonTransformations.localCoordinatesBySVD against a direct SVD of the centered coordinates
        Vector3D cmv = GyrationRadiusSquare.centerOfMass(points);

        Vector3D[] points2 = new Vector3D[points.length];
        // The clones keep the uncentered coordinates, since the centering loop below runs
        // afterwards on points.
        for( int i = 0; i < points.length; ++i) points2[i] = points[i].clone();


        for( int i = 0; i < m.length; ++i ){
            points[i].sub(cmv);
            points[i].getCoordinates(m[i]);
        }

        Matrix mm = new Matrix(m);
        SingularValueDecomposition svd = mm.svd();
        Rototranslation t = new Rototranslation();
        // The rows of V transposed, the principal axes of the centered cloud, become the rotation
        // rows. The rotation then maps a centered point p to V^T p, which v.times(p) computes
        // directly.
        double[][] vv = svd.getV().transpose().getArray();
        t.setRot(vv[0],vv[1],vv[2]);
        Matrix v = svd.getV().transpose();
        int i = 0;
        for( double[] p : m ){
            double[] o = v.times(p);
            Vector3D ov = t.transformCopy(points[i]);
            Assert.assertEquals(p[0], points[i].x, 1e-7);
            Assert.assertEquals(p[1], points[i].y, 1e-7);
            Assert.assertEquals(p[2], points[i].z, 1e-7);
            Assert.assertEquals(o[0], ov.x, 1e-6);
            Assert.assertEquals(o[1], ov.y, 1e-6);
            Assert.assertEquals(o[2], ov.z, 1e-6);
            ++i;
        }
        // From the assertions below, with both translations set to the centre of mass, t maps x to
        // V^T(x - cmv) + cmv, a rotation about the centroid.
        t.setTranslAfter(cmv);
        t.setTranslBefore(cmv);
        for( i = 0; i < points2.length;  ++i){
            double[] o = v.times(m[i]);
            Vector3D ov = t.transformCopy(points2[i]);
            Assert.assertEquals(o[0]+cmv.x, ov.x, 1e-6);
            Assert.assertEquals(o[1]+cmv.y, ov.y, 1e-6);
            Assert.assertEquals(o[2]+cmv.z, ov.z, 1e-6);
        }


        // localCoordinatesBySVD on the uncentered clones must reproduce the same centroid
        // rotation.
        Rototranslation t2 = CommonTransformations.localCoordinatesBySVD(points2);

        for( i = 0; i < points2.length; ++i){
            double[] o = v.times(m[i]);
            Vector3D ov = t2.transformCopy(points2[i]);
            Assert.assertEquals(o[0]+cmv.x, ov.x, 1e-6);
            Assert.assertEquals(o[1]+cmv.y, ov.y, 1e-6);
            Assert.assertEquals(o[2]+cmv.z, ov.z, 1e-6);
        }
    }

    @Test
    public void testZMatrixTransformation(){
        int nTest = 10;

        // create three atoms
        Vector3D v1;
        Vector3D v2;
        Vector3D v3;

        // let's start with a simple rotation scheme
        v1 = new Vector3D(-2,-1,0);
        v2 = new Vector3D(-1,0,0);
        v3 = new Vector3D(0,0,0);

        // With a bond of 3.5 and an angle of 120 degrees, torsions run from -pi in 20-degree steps
        // over 18 values. Each rebuilt point must give back its torsion.
        for( int i = 0; i < 18; ++ i) {
            Vector3D vi = ZMatrixToCartesian.transform(v1, v2, v3, 3.5, Math.PI * 2.0 / 3.0, Math.PI * (i/9.0 - 1.0));
            vi.setId(i + 4);
            Assert.assertEquals(Math.PI * (i / 9.0 - 1), TorsionalAngle.calculateValue(v1, v2, v3, vi), EPSILON);
        }

        // now let's do some more complicated..

        for( int i = 0; i < nTest; ++i ){
            // v2 sits near 1 and v4 near (0,0,5), with small normal noise.
            v1 = new Vector3D(RandGenerator.randNormal(0,0.1));
            v2 = new Vector3D(RandGenerator.randNormal(1,0.1));
            v3 = new Vector3D(RandGenerator.randNormal(0,0.1),
                    RandGenerator.randNormal(1,0.1),
                    RandGenerator.randNormal(0,0.1));
            Vector3D v4 = new Vector3D(RandGenerator.randNormal(0,0.1),
                    RandGenerator.randNormal(0,0.1),
                    RandGenerator.randNormal(5,0.1));
            // The distance v3-v4, the angle v2-v3-v4 and the torsion v1-v2-v3-v4 are measured, and
            // v4 is rebuilt from them into v4Answer, which must match v4.
            double planar = PlanarAngle.calculateValue(v2, v3, v4);
            double torsion = TorsionalAngle.calculateValue(v1, v2, v3, v4);

            Vector3D v4Answer = new Vector3D(0.0);

            ZMatrixToCartesian.transform(v1, v2, v3, v3.distance(v4), planar, torsion, v4Answer);

            Assert.assertEquals(v4.getX(),v4Answer.getX(), EPSILON);
            Assert.assertEquals(v4.getY(),v4Answer.getY(), EPSILON);
            Assert.assertEquals(v4.getZ(),v4Answer.getZ(), EPSILON);
        }
    }

    /**
     * Fixed-column PDB lines for a single valine, residue 92, with backbone N, CA, C, O and side
     * chain CB, CG1, CG2.
     */
    public static String[] testDataPDB = new String[]{
            "ATOM    697  N   VAL    92      18.817  -1.320  43.637  1.00  9.81",
            "ATOM    698  CA  VAL    92      19.140  -1.931  42.333  1.00  8.66",
            "ATOM    699  C   VAL    92      18.491  -3.312  42.266  1.00 16.69",
            "ATOM    700  O   VAL    92      18.776  -4.207  43.074  1.00 13.25",
            "ATOM    701  CB  VAL    92      20.655  -1.955  42.133  1.00 11.24",
            "ATOM    702  CG1 VAL    92      21.087  -2.588  40.807  1.00 17.99",
            "ATOM    703  CG2 VAL    92      21.236  -0.546  42.218  1.00 11.14"
    };

    /**
     * Filled by the static block below, which must stay textually after testDataPDB because Java
     * runs static initializers in source order.
     */
    public static AAResidue[] residues;
    static {
        PDB reader = new PDB(testDataPDB);
        residues = reader.getStructure().getCaResiduesArray();
    }

    /**
     * Points (0,0,0), (1,1,0) and (2,0,0). The third lies on the x axis, 2 from the origin, which
     * several tests rely on.
     */
    private double[][] xyz = new double[][]{
            new double[]{0,0,0},
            new double[]{1,1,0},
            new double[]{2,0,0}
    };


    private static final double[] squareDataX = new double[]{0,0,1,1};
    private static final double[] squareDataY = new double[]{0,1,1,0};
    private static final double[] squareDataZ = new double[]{2,2,2,2};

    /**
     * -1.414 approximates -sqrt(2), the distance of square[0] from square[2].
     */
    private static final Vector3D square0Local = new Vector3D(0,-1.414,0);

    /**
     * Each atom gets its own glycine residue, numbered 1 to 3, added to a local chain 'A'; only
     * the atoms are returned.
     */
    private PdbAtom[] createXYZAtoms(){
        PdbAtom[] atoms = new PdbAtom[xyz.length];
        ProteinChain c = new ProteinChain('A');
        for( int i = 0; i < xyz.length; ++i ){
            AAResidue r = new AAResidue(i+1,'G');
            atoms[i] = new PdbAtom(i + 1, xyz[i][0],xyz[i][1],xyz[i][2]);
            r.addAtom(atoms[i]);
            c.addResidue(r);
        }
        return atoms;
    }

    /**
     * Used to turn phi and psi from radians into degrees.
     */
    private static final double rad2deg = 180.0/Math.PI;
    private static final Structure s2gb1;
    private static final Structure s1k3x;


    static {
        // Both files are parsed once at class initialization and shared by every test. s2gb1
        // serves the projection and phi/psi tests, and s1k3x serves the domain-orientation and SVD
        // tests.
        s2gb1 =  new PDB(LoadBioinformaticsTestData.resourceToStringsArray("2gb1.pdb")).getStructure();
        s1k3x =  new PDB(LoadBioinformaticsTestData.resourceToStringsArray("1k3x.pdb")).getStructure();
    }
}
