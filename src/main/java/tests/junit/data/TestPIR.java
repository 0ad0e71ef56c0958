/*
 * Writes one PIR entry built from metadata and reads it back, checking the text output, the
 * line-array output and the parsed sequence.
 */
package tests.junit.data;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import jbcl.data.Keywords;
import jbcl.data.formats.PIR;
import jbcl.util.Metadata;

import static org.junit.Assert.*;
import org.junit.Test;

/**
 * This class tries PIR writing and reading
 */
public class TestPIR {

    private final static String seq = "MTYKLILNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE";
    /**
     * Expected entry: a ">P1;" line with the code, a colon-separated header with code, start
     * residue and chain, end residue and chain, and the sequence closed by '*'.
     */
    private final static String pirResult = ">P1;2gb1\nsequence:2gb1:1:A:56:A::::\nMTYKLILNGKTLKGETTTEAVDAATAEKVFKQYANDNGVDGEWTYDDATKTFTVTE*\n";

    @Test
    public void testPIROutput(){
        Metadata<Keywords> m = new Metadata<Keywords>();
        m.put(Keywords.PDB_CODE, "2gb1");
        m.put(Keywords.METHOD, "X-Ray");
        m.put(Keywords.CHAIN_CODE, "A");
        m.put(Keywords.START_RES, "1");
        m.put(Keywords.END_RES, "56");

        PIR p = new PIR();
        p.addEntry("2gb1", m, seq);
        StringWriter string_stream = new StringWriter();
        PrintWriter writer = new PrintWriter(string_stream);
        p.write(writer);
        assertEquals(pirResult, string_stream.toString());

        String res = "";
        // createPIRLines must give the same text as write once each line gets a trailing newline.
        String [] out = p.createPIRLines();
        for(String t: out) res += t+"\n";
        assertEquals(pirResult, res);
    }

    @Test
    public void testPIRInput(){
        StringReader source = new StringReader(pirResult);
        PIR p = new PIR(new BufferedReader(source));
        // A substring over the full length is the whole string, so this compares the parsed
        // sequence, with '*' dropped, against the original.
        String s = p.getSequenceString(0).substring(0,p.getSequenceString(0).length());
        assertEquals(seq,s);
    }
}
