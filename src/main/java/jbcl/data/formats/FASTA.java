package jbcl.data.formats;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import jbcl.data.basic.TwoTuple;
import jbcl.data.types.AAResidue;
import jbcl.data.types.Sequence;

/**
 * Sequences in the FASTA format: a header line that starts with '>' followed by the sequence
 * lines.
 */
public class FASTA {

	/** The number of residues written in one line */
	public static int FASTA_WIDTH = 60;

	/** Residues numbered from 1, one for each letter of the sequence */
	public static AAResidue[] createResidues(String sequence) {
		return createResidues(sequence, "C".repeat(sequence.length()));
	}

	/**
	 * Residues numbered from 1 with their secondary structure: H and E are kept, any other letter
	 * becomes C.
	 */
	public static AAResidue[] createResidues(String sequence, String secondary) {
		AAResidue[] residues = new AAResidue[sequence.length()];
		for (int i = 0; i < residues.length; i++) {
			char ss = secondary.charAt(i);
			residues[i] = new AAResidue(i + 1, sequence.charAt(i), ss == 'H' || ss == 'E' ? ss : 'C');
		}
		return residues;
	}

	/** Writes the description as a "> " header and the sequence in lines of FASTA_WIDTH letters */
	public static void write(Sequence sequence, PrintWriter writer) {
		String letters = sequence.toString();
		writer.print("> " + sequence.getDescription() + "\n");
		for (int i = 0; i < letters.length(); i += FASTA_WIDTH)
			writer.print(letters.substring(i, Math.min(letters.length(), i + FASTA_WIDTH)) + "\n");
		writer.flush();
	}

	/** The records of the given lines as (header, sequence) pairs; a record's sequence lines are joined */
	@SuppressWarnings("unchecked")
	public static TwoTuple<String, String>[] fromFastaLines(String[] lines) {
		List<String> headers = new ArrayList<>();
		List<StringBuilder> sequences = new ArrayList<>();
		for (String line : lines) {
			if (line.startsWith(">")) {
				headers.add(line.substring(1).trim());
				sequences.add(new StringBuilder());
			} else if (!sequences.isEmpty())
				sequences.get(sequences.size() - 1).append(line.trim());
		}
		TwoTuple<String, String>[] records = new TwoTuple[headers.size()];
		for (int i = 0; i < records.length; i++)
			records[i] = new TwoTuple<>(headers.get(i), sequences.get(i).toString());
		return records;
	}
}
