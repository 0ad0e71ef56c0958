/*
 * Serializes PdbAtom and AAResidue objects with Java object streams into a byte array and reads
 * them back, checking the round trip by comparing the PDB text lines made before and after rather
 * than the objects. Random normal values give the atoms non-trivial coordinates on each run.
 */
package tests.junit.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

import jbcl.calc.statistics.RandGenerator;
import jbcl.data.formats.PDB;
import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;

import org.junit.Assert;
import org.junit.Test;

public class TestSerialization {
	@Test
	public void serializeAtoms() {
		// Lines are rendered before serializing, so the comparison covers every field that
		// createPdbLine prints.
		PdbAtom a = new PdbAtom(15, RandGenerator.randNormal(), 1.0, 2.0);
		String a_before = PDB.createPdbLine(a);
		String a_after = "";
		
		PdbAtom[] aa = new PdbAtom[5];
		String aa_before = "";
		String aa_after = "";
		for (int i=0; i<aa.length; i++) {
			aa[i] = new PdbAtom(i+1, 0.0,
				1.0 + 0.3*i,  2.0 + RandGenerator.randNormal());
			aa_before = aa_before + PDB.createPdbLine(aa[i]);
		}
		
		// serialize/deserialize
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutput out = new ObjectOutputStream(bos);
			
			out.writeObject(a);
			for (int i=0; i<aa.length; i++)
				out.writeObject(aa[i]);
			out.close();
			
			byte[] buf = bos.toByteArray();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf));

	        // Objects must be read back in the order they were written: the single atom first,
	        // then the five atoms of aa.
	        a = (PdbAtom)in.readObject();
	        a_after = PDB.createPdbLine(a);
			for (int i=0; i<aa.length; i++) {
				aa[i] = (PdbAtom)in.readObject();
				aa_after = aa_after + PDB.createPdbLine(aa[i]);
			}
	        in.close();
		} catch (Exception e) {
			System.err.println("Cannot do serialization for an Atom.\n");
			e.printStackTrace();
		}
		
		Assert.assertEquals(a_before, a_after);
		Assert.assertEquals(aa_before, aa_after);
	}
	
	@Test
	public void serializeResidue() {
		AAResidue r = new AAResidue(1, 'A', 'H');
		for (int i=0; i<5; i++)
			r.addAtom(new PdbAtom(i+1, 0.0,
				1.0 + 0.3*i,  2.0 + RandGenerator.randNormal()));

		String[] before = PDB.createPdbLines(r);
		String[] after = null;
		
		// serialize/deserialize
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutput out = new ObjectOutputStream(bos);
			
			out.writeObject(r);
			out.close();
			
			byte[] buf = bos.toByteArray();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(buf));

	        r = (AAResidue)in.readObject();
	        after = PDB.createPdbLines(r);
	        in.close();
		} catch (Exception e) {
			System.err.println("Cannot do serialization for a residue.\n");
			e.printStackTrace();
		}
		
		// Only as many lines as the residue produced before serializing are compared.
		for (int i=0; i<before.length; i++)
			Assert.assertEquals(before[i], after[i]);
	}
}
