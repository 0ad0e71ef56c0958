/*
 * Checks that the one-letter codes in order get consecutive ids starting at 0, both on the monomer
 * itself and in the three-letter-code id map; before the tests run, a list of monomer names is
 * read from a bundled resource.
 */
package tests.junit.data;

import java.util.LinkedList;
import java.util.Scanner;

import jbcl.data.dict.Monomer;
import jbcl.data.dict.MonomersFactory;
import jbcl.data.dict.MonomersIdMap;

import static org.junit.Assert.*;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestMonomers {

    public void testReadingTime(){
        for(String name: monomersList)
            MonomersFactory.getOrUNK(name);
    }

    @Test
    public void testMonomerIds(){
        int i = 0;
        MonomersIdMap mapping = MonomersIdMap.getMapping();
        for(char aa: order) {
            Monomer m = MonomersFactory.get(aa);
            assertEquals(i, m.getId());
            assertEquals(i, (int)mapping.get(m.threeLetterCode));
            i++;
        }
    }

    @BeforeClass
    public static void oneTimeSetUp() {

        // Runs once before any test; if the resource is missing, getResourceAsStream returns null
        // and the Scanner constructor throws a NullPointerException.
        Scanner scanner = new Scanner(TestMonomers.class.getResourceAsStream("/test/dataset/bioinformatics/all_monomers_names"));

        while(scanner.hasNext())
            monomersList.add(scanner.next());
        scanner.close();
    }

    /**
     * Removing the spaces leaves one character per monomer, so the index of each character is the
     * id that monomer must have, starting with G at 0.
     */
    private final static char [] order = "G  A  S  C  V  T  I  P  M  D  N  L  K  E  Q  R  H  F  Y  W  X_".replaceAll(" ", "").toCharArray();
    private final static LinkedList<String> monomersList = new LinkedList<>();

}
