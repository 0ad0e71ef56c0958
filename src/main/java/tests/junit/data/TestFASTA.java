/*
 * Checks that FASTA builds residues from one-letter strings, with or without secondary structure,
 * that it writes a sequence as wrapped FASTA text, and that residues built this way can be put
 * into chains of a structure.
 */
package tests.junit.data;

import java.io.PrintWriter;
import java.io.StringWriter;

import jbcl.data.formats.FASTA;
import jbcl.data.types.AAResidue;
import jbcl.data.types.ProteinChain;
import jbcl.data.types.Sequence;
import jbcl.data.types.Structure;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestFASTA {
    /**
     * Expected secondary-structure letter for each residue: H and E are kept, while C and the
     * unlisted letters A and B in SS_str are all expected to come back as C.
     */
    public final static char ss[] = {'H', 'H', 'E', 'E', 'C', 'C', 'C', 'C'};
    public final static String seq = "ALAMAPSA";
    public final static String SS_str = "HHEECCAB";

    @Test
    public void testFASTA(){
        AAResidue[] r1 = FASTA.createResidues(seq), r2 = FASTA.createResidues(seq, SS_str);
        char[] chars = seq.toCharArray();
        for (int i = 0; i < seq.length(); i++) {
            assertEquals(r1[i].residueType.getChar(), chars[i]);
            assertEquals(r2[i].residueType.getChar(), chars[i]);
            assertEquals(r2[i].ssLetter, ss[i]);
        }

        StringWriter out = new StringWriter();
        // FASTA_WIDTH is static, so setting it here changes the line width for every later FASTA
        // write in the same JVM; with 10, the 220-letter sequence becomes 22 lines.
        FASTA.FASTA_WIDTH = 10;
        Sequence s = new Sequence(seq2pq7); s.setDescription(head2pq7);
        FASTA.write(s, new PrintWriter(out));
        assertEquals(out.toString(), stream_test_output);

        // build a structure of two chains
        Structure a_protein = new Structure("");
        ProteinChain c = new ProteinChain('A');
        a_protein.addChain(c);
        // Odd entries of fasta_buffer hold sequences and even entries hold headers, so only
        // indices 1 and 3 are turned into residues.
        for (AAResidue r: FASTA.createResidues(fasta_buffer[1])) c.addResidue(r);
        c = new ProteinChain('A');
        a_protein.addChain(c);
        for (AAResidue r: FASTA.createResidues(fasta_buffer[3])) c.addResidue(r);
        // The structure must hold every residue from both chains: 8 + 10 = 18.
        assertEquals(a_protein.getAAResiduesArray().length,fasta_buffer[1].length()+fasta_buffer[3].length());
    }

    public final static String head2pq7 = "2QP7";
    public final static String seq2pq7 = "GMNLTELMERIPHLREILNIVREAFKDYDDPAHDISHTFRVMENASEIASREKCDLQKAIIAALLHDIKRPHEALTGVDHAESGAEYASGLLPTMGFDISFVAEVSKAIRSHRYSGGLTPTSLTGKILQDADRLDAIGAVAIARVFSYSGKTGTPLHSLQFSPRSSYSGNSRSSINHFHEKILKIRPETFWTETARKMAEDRYSFVVEFVQRFLAEWGQI";
    /**
     * Expected writer output: a "> " header line, then the sequence in lines of exactly 10
     * letters, each ending with a newline.
     */
    public final static String stream_test_output = "> 2QP7\nGMNLTELMER\nIPHLREILNI\nVREAFKDYDD\nPAHDISHTFR\nVMENASEIAS\nREKCDLQKAI\nIAALLHDIKR\nPHEALTGVDH\nAESGAEYASG\nLLPTMGFDIS\nFVAEVSKAIR\nSHRYSGGLTP\nTSLTGKILQD\nADRLDAIGAV\nAIARVFSYSG\nKTGTPLHSLQ\nFSPRSSYSGN\nSRSSINHFHE\nKILKIRPETF\nWTETARKMAE\nDRYSFVVEFV\nQRFLAEWGQI\n";
    public final static String[] fasta_buffer = new String[]{
            "> A",
            "ALAMAPSA",
            "> B",
            "IAKISNAPIS"
    };
}
