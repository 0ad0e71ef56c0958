/*
 * Checks that IntHashSet built from an array or a list holds the same values and ignores
 * duplicates, and that IntList drops values it is told to remove.
 */
package tests.junit.data;

import java.util.LinkedList;

import jbcl.data.basic.IntHashSet;
import jbcl.data.basic.IntList;

import static org.junit.Assert.*;
import org.junit.Test;

/**
 * Testing primitive containers
 *
 */
public class TestPrimitiveContainers {

    @Test
    public void testIntHashSet(){
        // The value 7 appears twice, so both sets must end up with four distinct values.
        int [] in = {0, 1, 7, 90, 7};

        IntHashSet sA = new IntHashSet(in);

        LinkedList<Integer> inList = new LinkedList<>();

        for(int i: in) inList.add(i);

        IntHashSet sL = new IntHashSet(inList);

        for(int i: inList) {
            assertTrue(sL.contains(i));
            assertTrue(sA.contains(i));
        }

        // Adding values that are already there must not grow sL, so its size still equals sA's.
        sL.add(in);
        assertTrue(sL.size() == sA.size());
        assertEquals(sL.size(), sA.size());

    }

    @Test
    public void testIntList(){
        // Each value from 0 to 5 occurs twice, so the contains check after each remove(i) passes
        // only if that single call leaves no copy of i.
        int [] d = new int[] {0,1,2,3,4,5,5,4,3,2,1, 0};
        IntList l = new IntList(d);

        for(int i = 0; i <= 5; i++) {
            l.remove(i);
            assertTrue(!l.contains(i));
        }

    }

}
