package tests.junit.data;

import java.util.List;

import jbcl.data.formats.PDB;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.Structure;
import jbcl.data.types.selectors.CommonSubstructureSelectors;

import static org.junit.Assert.*;
import org.junit.Test;

import tests.dataset.bioinformatics.LoadBioinformaticsTestData;

public class TestSelectors {

    /**
     * ATOM      1  N   THR A   1      11.552   2.377  31.169  1.00 14.10           N
     * ATOM      2  CA  THR A   1      11.591   3.414  32.259  1.00 13.20           C
     * ATOM      3  C   THR A   1      11.298   2.781  33.609  1.00 11.17           C
     * ATOM      4  O   THR A   1      10.813   1.655  33.714  1.00  9.45           O
     * ATOM      5  CB  THR A   1      10.633   4.579  31.977  1.00 14.15           C
     * ATOM      6  CG2 THR A   1       9.219   4.199  32.334  1.00 16.11           C
     * ATOM      7  OG1 THR A   1      10.704   4.877  30.585  1.00 14.00           O
     * ATOM      8  N   THR A   2      11.599   3.518  34.718  1.00 10.50           N
     * ATOM      9  CA  THR A   2      11.334   3.027  36.059  1.00 10.34           C
     */
    @Test
    public void testAtomSelectors(){

        List<PdbAtom> cas = CommonSubstructureSelectors.selectCaAtoms.getSelectedAtoms(s);
        assertEquals(253, cas.size());
        for(PdbAtom a: cas)
            assertTrue(CommonSubstructureSelectors.selectCaAtoms.matches(a));

        List<PdbAtom> bb = CommonSubstructureSelectors.selectBackbone.getSelectedAtoms(s);
        // 1012 = 4 x 253, four backbone atoms for each amino acid.
        assertEquals(1012, bb.size());
        for(PdbAtom a: bb)
            assertTrue(CommonSubstructureSelectors.selectBackbone.matches(a));

        // keepSelected prunes this test's s itself; CA atoms are backbone, so 253 of them must
        // remain.
        CommonSubstructureSelectors.selectBackbone.keepSelected(s);

        cas = CommonSubstructureSelectors.selectCaAtoms.getSelectedAtoms(s);
        assertEquals(253, cas.size());

    }

    /**
     * This method checks whether residue selectors work
     */
    @Test
    public void testResidueSelectors(){
        Structure aminoAcids = s.clone();
        CommonSubstructureSelectors.selectAminoAcids.keepSelected(aminoAcids);
        assertEquals(253, aminoAcids.getResidues().size());

        CommonSubstructureSelectors.selectBases.keepSelected(s);
        assertEquals(19, s.getResidues().size());

        assertEquals(2, s.getChainsArray().length);

    }

    /**
     * keepSelected changes it, so each test gets its own copy: JUnit makes a new instance for
     * every test.
     */
    private final Structure s = new PDB(LoadBioinformaticsTestData.resourceToStringsArray("1k3x.pdb")).getStructure();
}
