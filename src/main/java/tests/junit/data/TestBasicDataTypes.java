/*
 * Exercises cloning and the basic accessors of structures, atoms, residues and chains, building
 * most objects by hand and loading one structure from a PDB file for the cloning check.
 */
package tests.junit.data;

import jbcl.data.dict.AtomType;
import jbcl.data.dict.MonomersFactory;
import jbcl.data.formats.PDB;
import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Structure;

import static org.junit.Assert.*;
import org.junit.Test;

/**
 * Testing basic data structures
 *
 */
public class TestBasicDataTypes {

	/**
	 * Testing cloning of a Structure
	 */
	@Test
	public void testCloning(){
		Structure p = new PDB("2gb1.pdb").getStructure();
		Structure p2 = p.clone();
		assertEquals(p2.getAtomsArray().length, p.getAtomsArray().length);
	}

	/**
	 * Testing {@link PdbAtom}
	 */
	@Test
	public void testAtomMethods(){
		PdbAtom a = new PdbAtom();
		PdbAtom b =  new PdbAtom(12, 1.0, 2.3, 2.3);
		AAResidue r = new AAResidue(3,'A','H');
		r.addAtom(b);
		// The test expects compareTo to return exactly 1 for the numbered atom against a default
		// one, so a merely positive result would fail.
		assertTrue(b.compareTo(a) == 1);
		
		PdbAtom c =  a.clone();
		assertTrue(c.compareTo(a) == 0);
	}

	/**
	 * Testing {@link AAResidue}
	 */
	@Test
	public void testResidueMethods(){
		AAResidue a = new AAResidue(1, MonomersFactory.GLY);
		AAResidue b = a.clone();
		AAResidue c = new AAResidue(3,'A','H');
		PdbAtom ca = new PdbAtom();
		c.addAtom(ca);
		// Atom numbers repeat here (2, 3, 2, 3); the residue still keeps every atom, as the count
		// of 7 further down requires.
		c.addAtom(new PdbAtom(2, " N  ", AtomType.N, 0.0, 0.0, 0.0));
		c.addAtom(new PdbAtom(3, " C  ", AtomType.C, 0.0, 0.0, 0.0));
		c.addAtom(new PdbAtom(2, " O  ", AtomType.O, 0.0, 0.0, 0.0));
		c.addAtom(new PdbAtom(3, " CB ", AtomType.C, 0.0, 0.0, 0.0));
		
		// The names are requested in this order and the O atom is left out, so the returned atoms
		// must follow the request order, not the order they were added in.
		String [] out = {" N  ", " CA ", " C  ", " CB "};
		int i = 0;
		for(PdbAtom at: c.getAtomsArray(" N  ", " CA ", " C  ", " CB ")){
			assertEquals(out[i], at.atomName);
			i++;
		}
		// The default atom added first is expected to be found as the CA atom, both through getCa
		// and through a lookup by the name " CA ".
		assertEquals(c.getCa(), ca);
		assertEquals(c.findAtom(" CA "), ca);
		assertTrue(b.compareTo(a) == 0);
		
		c.addAtom(new PdbAtom());
		c.addAtom(new PdbAtom());
		// Five named atoms plus these two default ones make 7, and getAtomsArray and countAtoms
		// must agree on it.
		assertEquals(c.getAtomsArray().length, 7);
		assertEquals(c.countAtoms(), 7);

	}

	/**
	 * Testing {@link ProteinChain}
	 */
	@Test
	public void testChainMethods(){
		AAResidue a = new AAResidue(1, MonomersFactory.GLY);
		AAResidue b = a.clone();
		AAResidue c = new AAResidue(3,'A','H');
		a.addAtom(new PdbAtom());
		a.addAtom(new PdbAtom());
		b.addAtom(new PdbAtom());
		b.addAtom(new PdbAtom());
		c.addAtom(new PdbAtom());
		c.addAtom(new PdbAtom());

		ProteinChain ch = new ProteinChain('#');
		ch.addResidue(a);
		ch.addResidue(b);
		ch.addResidue(c);

		assertEquals("Wrong number of residues", ch.countResidues(), 3);
		assertEquals("Wrong number of residues", ch.getResiduesArray().length, 3);
		// Three residues with two atoms each give 6 atoms, and one CA atom per residue gives 3.
		assertEquals("Wrong number of atoms", ch.getAtomsArray().length, 6);
		assertEquals("Wrong number of CA atoms", ch.getCaAtomsArray().length, 3);

		ch.removeResidue(b);
		assertEquals("Wrong number of residues", ch.countResidues(), 2);
        // Removing the middle residue leaves glycine and the residue built with 'A', so the
        // one-letter sequence reads "GA".
        assertEquals("Wrong sequence", "GA", ch.getSequence().toString());


    }
}
