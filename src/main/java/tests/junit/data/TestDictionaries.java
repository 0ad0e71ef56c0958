/*
 * Loads the dihedral-angle and Kyte-Doolittle dictionaries and compares lookups against values
 * fixed in this class.
 */
package tests.junit.data;

import jbcl.data.dict.Dictionary;

import static org.junit.Assert.*;
import org.junit.Test;

/**
 * Let's test the data dictionaries
 *
 */
public class TestDictionaries {

    @Test
    public void testDihedrals(){
        Dictionary d = new Dictionary(Dictionary.Dictionaries.DihedralAngles);
        String [] res = d.findStringsArray("LYS");
        assertEquals(res.length, lys_result.length);
        for(int i = 0; i < res.length; i++)
            assertEquals(res[i], lys_result[i]);

        // A dotted key narrows the lookup to a single entry: the Chi1 angle of arginine, which
        // yields the four atom names that define it.
        res = d.findStringsArray("ARG.Chi1");

        assertEquals(res.length, XOD1_result.length);
        for(int i = 0; i < res.length; i++)
            assertEquals(res[i], XOD1_result[i]);
    }

    @Test
    public void testKDScale(){
        Dictionary d = new Dictionary(Dictionary.Dictionaries.KDHydrophobicityScale);
        // Arginine is expected to score -4.5 on this hydrophobicity scale, within 1.0E-3.
        assertEquals(-4.5, d.findDouble("ARG"), 1.0E-3);
    }

    /**
     * Expected dihedral names for lysine, in the order the dictionary must return them.
     */
    private String [] lys_result = new String[] { "Chi1", "Chi2", "Chi3", "Chi4" };
    /**
     * Expected atom names for the arginine Chi1 lookup, with underscores where the atom names have
     * spaces.
     */
    private String [] XOD1_result = new String[] {"_N__", "_CA_", "_CB_", "_CG_"};
}
