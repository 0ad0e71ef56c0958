/*
 * Checks that SaturatedRing6 tells a chair from a boat six-membered ring, using two EPE residues
 * given as fixed-column PDB lines. Each case parses its lines with PDB, takes the first six atoms
 * (N1, C2, C3, N4, C5, C6) and builds the ring from them. The chair case must give wing angles of
 * opposite sign and report a chair. The boat case must give wing angles of the same sign and
 * report no chair. The line arrays are instance fields, so each test instance holds its own copy.
 */
package tests.junit.chemistry;

import jbcl.chemistry.geometry.SaturatedRing6;
import jbcl.data.formats.PDB;
import jbcl.data.types.Atom;

import org.junit.Assert;
import org.junit.Test;

public class TestMoleculeGeometry
  {

  @Test
  public void testSaturatedRing6()
    {
    // Indices 0 to 5 assume the parser returns atoms in the order of the lines, so the array holds
    // N1, C2, C3, N4, C5 and C6, each bonded to the next and C6 back to N1; reordering the lines
    // would feed the ring the wrong atoms.
    Atom[] atomsEPE = new PDB(idealPdbEPE).getStructure().getAtomsArray();
    // The constructor receives only the ring atoms, in cyclic order; the attached atoms C7 to O3S
    // are left out.
    SaturatedRing6 s = new SaturatedRing6(
      new Atom[] {atomsEPE[0], atomsEPE[1], atomsEPE[2], atomsEPE[3], atomsEPE[4], atomsEPE[5]});
    // A negative product means the two wing angles have opposite signs, so the two ends of the
    // ring fold to opposite sides, as a chair must; an angle of exactly zero would fail this check
    // and the boat check alike.
    Assert.assertTrue(s.firstWingAngle*s.secondWingAngle<0);
    Assert.assertTrue(s.hasChairConformation());
    
    // The same variables are reused for the second residue, whose ring is a boat; only the source
    // lines change.
    atomsEPE = new PDB(boatPdbEPE).getStructure().getAtomsArray();
    s = new SaturatedRing6(
      new Atom[] {atomsEPE[0], atomsEPE[1], atomsEPE[2], atomsEPE[3], atomsEPE[4], atomsEPE[5]});
    // Here the product must be positive: both wings fold to the same side of the ring.
    Assert.assertTrue(s.firstWingAngle*s.secondWingAngle>0);
    Assert.assertTrue(!s.hasChairConformation());
    }

  /**
   * Chair-form residue as ATOM lines; only the first six lines, the ring atoms, reach
   * SaturatedRing6, while the rest are parsed along with them.
   */
  String[] idealPdbEPE = new String[]{
//<halfc><name><re><chainId><res#>  <-----xyz------><occu><T Fa>
    "ATOM   1335  N1  EPE A2001      16.082   3.954   9.911  1.00  4.36           N",
    "ATOM   1336  C2  EPE A2001      15.385   5.153  10.410  1.00  4.23           C",
    "ATOM   1337  C3  EPE A2001      16.360   6.304  10.406  1.00  4.09           C",
    "ATOM   1338  N4  EPE A2001      16.866   6.572   9.070  1.00  4.21           N",
    "ATOM   1339  C5  EPE A2001      17.440   5.424   8.392  1.00  4.89           C",
    "ATOM   1340  C6  EPE A2001      16.569   4.179   8.534  1.00  4.25           C",
    "ATOM   1341  C7  EPE A2001      17.588   7.839   8.999  1.00  5.13           C",
    "ATOM   1342  C8  EPE A2001      18.047   8.271   7.610  1.00  5.59           C",
    "ATOM   1343  O8  EPE A2001      16.930   8.617   6.813  1.00  5.70           O",
    "ATOM   1334  C9  EPE A2001      15.166   2.809   9.906  1.00  5.51           C",
    "ATOM   1333  C10 EPE A2001      15.047   2.225  11.300  1.00  5.44           C",
    "ATOM   1330  S   EPE A2001      14.098   0.696  11.237  1.00  5.80           S",
    "ATOM   1331  O1S EPE A2001      14.584  -0.091  10.103  1.00  5.92           O",
    "ATOM   1332  O2S EPE A2001      14.282   0.012  12.514  1.00  5.79           O",
    "ATOM   1329  O3S EPE A2001      12.697   1.071  11.022  1.00  6.27           O"
  };
  
  /**
   * Boat-form residue as HETATM lines with trailing blanks; as in the chair case, only the first
   * six lines are used to build the ring.
   */
  String[] boatPdbEPE = new String[]{
//<halfc><name><re><chainId><res#>  <-----xyz------><occu><T Fa>
    "HETATM 4337  N1  EPE A 145     -20.143  -7.038 -10.841  1.00 74.58           N  ",
    "HETATM 4338  C2  EPE A 145     -19.378  -7.714  -9.780  1.00 85.89           C  ",
    "HETATM 4339  C3  EPE A 145     -18.021  -7.042  -9.583  1.00 93.09           C  ",
    "HETATM 4340  N4  EPE A 145     -18.161  -5.601  -9.430  1.00 95.31           N  ",
    "HETATM 4341  C5  EPE A 145     -18.726  -5.003 -10.633  1.00 90.35           C  ",
    "HETATM 4342  C6  EPE A 145     -19.368  -6.027 -11.577  1.00 88.44           C  ",
    "HETATM 4343  C7  EPE A 145     -16.884  -4.987  -9.051  1.00103.49           C  ",
    "HETATM 4344  C8  EPE A 145     -16.553  -5.145  -7.555  1.00106.22           C  ",
    "HETATM 4345  O8  EPE A 145     -16.913  -3.985  -6.819  1.00106.30           O  ",
    "HETATM 4346  C9  EPE A 145     -20.709  -8.010 -11.797  1.00 70.45           C  ",
    "HETATM 4347  C10 EPE A 145     -21.989  -8.471 -11.147  1.00 58.16           C  ",
    "HETATM 4348  S   EPE A 145     -23.163  -9.472 -12.062  1.00 42.01           S  ",
    "HETATM 4349  O1S EPE A 145     -24.386  -8.702 -12.059  1.00 45.53           O  ",
    "HETATM 4350  O2S EPE A 145     -23.235 -10.666 -11.250  1.00 43.36           O  ",
    "HETATM 4351  O3S EPE A 145     -22.738  -9.896 -13.358  1.00 38.76           O  "
  };
  
  /**
   * A third EPE residue in the same column layout, with the chain identifier column left blank.
   */
  String[] epe2oqoPdb = new String[]{
//<halfc><name><re><chainId><res#>  <-----xyz------><occu><T Fa>
    "HETATM 1473  N1  EPE   101      47.239  34.321  17.900  1.00156.26           N  ",
    "HETATM 1474  C2  EPE   101      47.922  33.111  18.428  1.00156.03           C  ",
    "HETATM 1475  C3  EPE   101      47.817  32.002  17.400  1.00156.09           C  ",
    "HETATM 1476  N4  EPE   101      46.380  31.706  17.142  1.00155.85           N  ",
    "HETATM 1477  C5  EPE   101      45.703  32.883  16.645  1.00155.95           C  ",
    "HETATM 1478  C6  EPE   101      45.797  33.993  17.651  1.00156.03           C  ",
    "HETATM 1479  C7  EPE   101      46.271  30.649  16.182  1.00155.75           C  ",
    "HETATM 1480  C8  EPE   101      46.970  30.943  14.812  1.00155.60           C  ",
    "HETATM 1481  O8  EPE   101      46.001  31.000  13.793  1.00155.45           O  ",
    "HETATM 1482  C9  EPE   101      47.283  35.362  18.975  1.00156.42           C  ",
    "HETATM 1483  C10 EPE   101      48.262  36.460  18.576  1.00156.85           C  ",
    "HETATM 1484  S   EPE   101      47.353  37.979  18.013  1.00157.25           S  ",
    "HETATM 1485  O1S EPE   101      48.283  39.067  17.661  1.00157.34           O  ",
    "HETATM 1486  O2S EPE   101      46.192  37.642  17.165  1.00157.23           O  ",
    "HETATM 1487  O3S EPE   101      46.723  38.480  19.249  1.00157.06           O  "
  };
  }
