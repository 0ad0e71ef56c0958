/*
 * Parses the 1k3x PDB entry from a bundled resource and compares atom, residue and chain counts,
 * and per-chain sequences, with two bundled FASTA files. Resources are read line by line into
 * string arrays before parsing.
 */
package tests.junit.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

import jbcl.data.basic.TwoTuple;
import jbcl.data.formats.FASTA;
import jbcl.data.formats.PDB;
import jbcl.data.types.NucleicChain;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Structure;
import jbcl.util.exceptions.NoDataAcquiredException;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestPDBIO {

	private static final String pdb1k3x = "/test/dataset/bioinformatics/1k3x.pdb";
	private static final String fasta1k3x = "/test/dataset/bioinformatics/1k3x.fasta";
	private static final String fasta1k3xG = "/test/dataset/bioinformatics/1k3x-genetic.fasta";

	/**
	 * Public so that other tests can get a fresh parse of the same entry.
	 */
	public static PDB load1k3x(){
		return new PDB(resourceToStringsArray(pdb1k3x));
	}

	
	@Test 
	public void test1k3x() throws IOException
	{
        PDB pdb = new PDB(resourceToStringsArray(pdb1k3x));
        TwoTuple<String,String>[] fasta = FASTA.fromFastaLines(resourceToStringsArray(fasta1k3x));
        TwoTuple<String,String>[] fastaG = FASTA.fromFastaLines(resourceToStringsArray(fasta1k3xG));
		Structure s = pdb.getStructure();
		ProteinChain chainA = (ProteinChain)s.getChain('A');
		NucleicChain chainB = (NucleicChain)s.getChain('B');
		NucleicChain chainC = (NucleicChain)s.getChain('C');

		// The counts are fixed for this file: 253 CA atoms match 253 amino-acid residues, and four
		// chains are expected even though only A, B and C are fetched above.
		assertEquals(s.getAtomsArray().length, 2474);
		assertEquals(s.getCaAtomsArray().length, 253);
		assertEquals(s.getAAResiduesArray().length, 253);
		assertEquals(s.getChainsArray().length, 4);

		// The genetic FASTA file holds one sequence per chain, in chain order A, B, C.
		assertEquals(pdb.getSequence('A').toString(), fastaG[0].second);
		assertEquals(pdb.getSequence('B').toString(), fastaG[1].second);
		// Chain C's sequence from PDB contains '?' where the FASTA file has 'x', so those are
		// replaced before comparing.
		assertEquals(pdb.getSequence('C').toString().replace('?', 'x'), fastaG[2].second);
		// In the plain FASTA file, entry 0 is chain A's sequence, entry 1 its secondary structure,
		// and entries 2 and 3 the sequences of chains B and C.
		assertEquals(chainA.getSequence().toString(), fasta[0].second);
		assertEquals(chainA.getSequence().toStringSecondary(), fasta[1].second);
		assertEquals(chainB.getSequence().toString(), fasta[2].second);
		assertEquals(chainC.getSequence().toString(), fasta[3].second);

		
	}

	/**
	 * A missing resource throws NoDataAcquiredException; a read error is only printed, and the
	 * lines read before it are still returned. Bytes are decoded with the platform default
	 * charset.
	 */
	private static final String[] resourceToStringsArray(String resource) {
		InputStream fis = TestPDBIO.class.getResourceAsStream(resource);
		if(fis == null) throw new NoDataAcquiredException("Cannot find resource: "+resource);
		LinkedList<String> lines = new LinkedList<>();
		String line;
		try (BufferedReader buff =  new BufferedReader(new InputStreamReader(fis))) {
			while ((line=buff.readLine())!=null) 
				lines.add(line);
		} catch (IOException e) {
			System.err.println("Cannot read a PDB file from an internal data set");
			e.printStackTrace();
		}
		return lines.toArray(new String[lines.size()]);
	}
	
}
