package jbcl.data.formats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jbcl.data.Keywords;
import jbcl.util.Metadata;

/**
 * Protein sequences in the PIR format. Each entry takes three lines: ">P1;code", the description
 * "sequence:code:start:chain:end:chain::::" and the sequence closed by '*'.
 */
public class PIR {

	private final static String ENTRY_START = ">P1;";
	private final static String SEQUENCE_END = "*";

	private final List<String> codes = new ArrayList<>();
	private final List<Metadata<Keywords>> descriptions = new ArrayList<>();
	private final List<String> sequences = new ArrayList<>();

	public PIR() {
	}

	/** Reads every entry of the input; the sequence may span several lines */
	public PIR(BufferedReader reader) {
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.startsWith(ENTRY_START))
					continue;
				String code = line.substring(ENTRY_START.length());
				String[] fields = reader.readLine().split(":", -1);
				Metadata<Keywords> description = new Metadata<>();
				description.put(Keywords.PDB_CODE, fields[1]);
				description.put(Keywords.START_RES, fields[2]);
				description.put(Keywords.CHAIN_CODE, fields[3]);
				description.put(Keywords.END_RES, fields[4]);
				StringBuilder sequence = new StringBuilder();
				while (!(line = reader.readLine().trim()).endsWith(SEQUENCE_END))
					sequence.append(line);
				sequence.append(line, 0, line.length() - SEQUENCE_END.length());
				addEntry(code, description, sequence.toString());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Adds an entry; its description line takes PDB_CODE, START_RES, CHAIN_CODE and END_RES from
	 * the metadata.
	 */
	public void addEntry(String code, Metadata<Keywords> description, String sequence) {
		codes.add(code);
		descriptions.add(description);
		sequences.add(sequence);
	}

	public String getSequenceString(int index) {
		return sequences.get(index);
	}

	/** The lines of every entry, without line ends */
	public String[] createPIRLines() {
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < codes.size(); i++) {
			Metadata<Keywords> description = descriptions.get(i);
			String chain = field(description, Keywords.CHAIN_CODE);
			lines.add(ENTRY_START + codes.get(i));
			lines.add(String.join(":", "sequence", field(description, Keywords.PDB_CODE),
					field(description, Keywords.START_RES), chain, field(description, Keywords.END_RES), chain,
					"", "", "", ""));
			lines.add(sequences.get(i) + SEQUENCE_END);
		}
		return lines.toArray(new String[0]);
	}

	public void write(PrintWriter writer) {
		for (String line : createPIRLines())
			writer.print(line + "\n");
	}

	private static String field(Metadata<Keywords> description, Keywords key) {
		return Objects.toString(description.get(key), "");
	}
}
