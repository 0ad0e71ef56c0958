/*
 * Tests Reduce.reducePeptideN, which places the amide hydrogen on a backbone nitrogen using the
 * preceding residue's C and the residue's own N and CA. testGeometry checks both overloads on a
 * symmetric hand-made case. testAmideHydrogen compares both overloads against the hydrogens in a
 * short embedded fragment. testQuality measures the mean and spread of the error over a whole
 * structure loaded from a test resource. Both structure tests first set the static
 * PDB.SKIP_HYDROGENS flag to false so that hydrogen atoms survive parsing, and the flag stays
 * changed for later tests in the same run.
 */
package tests.junit.chemistry;

import jbcl.chemistry.Reduce;
import jbcl.data.formats.PDB;
import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Structure;
import jbcl.data.types.Vector3D;

import org.junit.Assert;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestReduce
  {

  @Test
  public void testGeometry()
    {
    // C and CA sit symmetrically below N at the origin, so the bisector of the C-N-CA angle points
    // along minus y. The hydrogen, placed opposite it, must land on the plus y axis at (0, 0.86,
    // 0), 0.86 from N, with z staying 0 because all three atoms lie in the z=0 plane.
    Vector3D C  = new Vector3D(-1.0,-1.0,0.0);
    Vector3D N  = new Vector3D(0.0, 0.0, 0.0);
    Vector3D CA = new Vector3D(1.0,-1.0,0.0);
    PdbAtom H = Reduce.reducePeptideN(C,N,CA);
    Assert.assertEquals("Incorrect X coordinate for the reconstructed hydrogen atom!", 0.0,  H.getX(), 1e-8);
    Assert.assertEquals("Incorrect Y coordinate for the reconstructed hydrogen atom!", 0.86, H.getY(), 1e-8);
    Assert.assertEquals("Incorrect Z coordinate for the reconstructed hydrogen atom!", 0.0,  H.getZ(), 1e-8);
    
    // The array overload repeats the same case, writing the result into the caller's out array
    // instead of returning an atom.
    double cc = 1.0;
    double[] c = new double[] {-cc,-cc,0.0};
    double[] n = new double[] {0.0, 0.0,0.0};
    double[] ca = new double[] {1.0, -cc, 0.0};
    double[] out = new double[] {0.0, 0.0, 0.0};
    Reduce.reducePeptideN(c,n,ca,out);
    Assert.assertEquals("Incorrect X coordinate for the reconstructed hydrogen atom!", 0.0,  out[0], 1e-8);
    Assert.assertEquals("Incorrect Y coordinate for the reconstructed hydrogen atom!", 0.86, out[1], 1e-8);
    Assert.assertEquals("Incorrect Z coordinate for the reconstructed hydrogen atom!", 0.0,  out[2], 1e-8);
    }
  
  @Test
  public void testQuality()
    {
    // Hydrogen parsing must be on here, otherwise the reference H atoms would not be in the
    // structure to compare against.
    PDB.SKIP_HYDROGENS = false;
    Structure s = new PDB(LoadBioinformaticsTestData.resourceToStringsArray("pdb3rwn.ent")).getStructure();
    double avg=0.0, sdev=0.0, n=0.0;
    for (ProteinChain c : s.getProteinChains())
      {
      AAResidue[] r = c.getResiduesArray();
      // Starts at 1 because each reconstruction needs the C atom of residue i-1.
      for (int i=1; i<r.length; i++)
        {
        try
          {
          PdbAtom trueH = r[i].findAtom(" H  ");
          PdbAtom newH = Reduce.reducePeptideN(r[i-1], r[i]);
          // The sum and the sum of squares of the distance are kept so that the standard deviation
          // can be taken in one pass.
          double t = newH.distance(trueH);
          avg += t;
          sdev += t*t;
          n += 1.0;
          }
        // Residues whose amide hydrogen cannot be compared are left out of the estimate.
        catch (Exception e) { /* noop */ }
        }
      }
    // If no residue could be compared, n is 0 and avg becomes NaN, so both assertions fail, since
    // any comparison with NaN is false.
    avg /= n;
    // Population deviation as the square root of the mean of squares minus the squared mean; for
    // example, errors 0.1 and 0.2 give avg 0.15 and sdev sqrt(0.025 - 0.0225) = 0.05.
    sdev = Math.sqrt(sdev/n-avg*avg);
    Assert.assertTrue("Reconstruction error is too high!", 0.18>avg);
    Assert.assertTrue("Reconstruction deviation is too high!",0.18>sdev);
    }
  
  @Test
  public void testAmideHydrogen()
    {
    PDB.SKIP_HYDROGENS = false;
    double[] c = new double[] {0,0,0};
    double[] n = new double[] {0,0,0};
    double[] ca = new double[] {0,0,0};
    double[] out = new double[] {0,0,0};
    // The fragment holds residues 3 to 5 with their H atoms, so residues 4 and 5 are checked, each
    // against the C of the residue before it.
    AAResidue[] r = new PDB(atoms).getStructure().getAAResiduesArray();
    for (int i=1; i <r.length; i++)
      {
      PdbAtom trueH = r[i].findAtom(" H  ");
      PdbAtom newH = Reduce.reducePeptideN(r[i-1], r[i]);
      // Each coordinate must match within 0.01, a much tighter bound than the 0.18 average allowed
      // over the full structure.
      Assert.assertEquals("Reconstruction error on X coordinate = " + (trueH.getX()-newH.getX()), trueH.getX(), newH.getX(), 0.01);
      Assert.assertEquals("Reconstruction error on Y coordinate = " + (trueH.getY()-newH.getY()), trueH.getY(), newH.getY(), 0.01);
      Assert.assertEquals("Reconstruction error on Z coordinate = " + (trueH.getZ()-newH.getZ()), trueH.getZ(), newH.getZ(), 0.01);
      // getCoordinates fills the reused c, n and ca buffers, so the array overload sees the same
      // three atoms as the residue overload above.
      r[i-1].getAtom(" C  ").getCoordinates(c);
      r[i].getAtom(" N  ").getCoordinates(n);
      r[i].getAtom(" CA ").getCoordinates(ca);
      Reduce.reducePeptideN(c, n, ca, out);
      Assert.assertEquals("Reconstruction error on X coordinate = " + (trueH.getX()-out[0]), trueH.getX(), out[0], 0.01);
      Assert.assertEquals("Reconstruction error on Y coordinate = " + (trueH.getY()-out[1]), trueH.getY(), out[1], 0.01);
      Assert.assertEquals("Reconstruction error on Z coordinate = " + (trueH.getZ()-out[2]), trueH.getZ(), out[2], 0.01);
      }
    }

  /**
   * Residues SER 3, GLY 4 and VAL 5 of chain A, each with backbone N, CA, C and O and the amide H;
   * side-chain atoms are absent.
   */
  String[] atoms =new String[] {
    "ATOM     45  N   SER A   3      33.400  26.636   1.690  1.00 11.95           N  ",
    "ATOM     46  CA  SER A   3      32.040  26.144   1.992  1.00 10.82           C  ",
    "ATOM     47  C   SER A   3      31.848  24.805   1.309  1.00 10.52           C  ",
    "ATOM     48  O   SER A   3      32.655  24.430   0.438  1.00 11.84           O  ",
    "ATOM     51  H   SER A   3      33.766  26.351   0.965  1.00 14.34           H  ",
    "ATOM     55  N   GLY A   4      30.834  24.079   1.676  1.00 10.49           N  ",
    "ATOM     56  CA  GLY A   4      30.512  22.834   0.974  1.00 10.89           C  ",
    "ATOM     57  C   GLY A   4      29.176  22.263   1.396  1.00 10.26           C  ",
    "ATOM     58  O   GLY A   4      28.605  22.690   2.405  1.00 11.44           O  ",
    "ATOM     59  H   GLY A   4      30.347  24.333   2.338  1.00 12.59           H  ",
    "ATOM     62  N   VAL A   5      28.710  21.319   0.615  1.00 11.16           N  ",
    "ATOM     63  CA  VAL A   5      27.479  20.571   0.867  1.00 11.16           C  ",
    "ATOM     64  C   VAL A   5      27.829  19.129   1.037  1.00 11.15           C  ",
    "ATOM     65  O   VAL A   5      28.385  18.482   0.133  1.00 12.40           O  ",
    "ATOM     69  H   VAL A   5      29.159  21.127  -0.093  1.00 13.40           H  "
    };
  }
