/*
 * Checks that a Ramachandran map with a given number of bins per side reports that count and the
 * matching bin width.
 */
package tests.junit.data;

import jbcl.data.basic.RamachandranMap;

import static org.junit.Assert.*;
import org.junit.Test;

public class RamaMapsTest {
	
	@Test
	public void testRamachandranMap(){
		Integer zero = new Integer(0); 
		RamachandranMap<Integer> imap2  = new RamachandranMap<Integer>(2, zero);
		assertEquals(2, imap2.getSideNBins());
		// The full angle range of 2π is split over the side bins: 2 bins give 2π/2 = π, and 20
		// bins below give 2π/20 = π/10.
		assertEquals(Math.PI, imap2.getBinWidth(), 1.0E-6);
		
		RamachandranMap<Integer> imap20  = new RamachandranMap<Integer>(20, zero);
		assertEquals(20, imap20.getSideNBins());
		assertEquals(Math.PI/10, imap20.getBinWidth(), 1.0E-6);
	}

}
