package jbcl.data.formats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jbcl.data.dict.Monomer;
import jbcl.data.dict.MonomersFactory;
import jbcl.data.types.SequenceProfile;

/**
 * Profiles of legacy PSI-BLAST: the binary checkpoint file (-C) and the ASCII PSSM (-Q). Both
 * give 20 columns in the order ARNDCQEGHILKMFPSTWYV.
 */
public class BlastProfile {

	private final static String COLUMN_ORDER = "ARNDCQEGHILKMFPSTWYV";
	private final static int SIZE = COLUMN_ORDER.length();
	/** A PSSM line: number, query letter, 20 scores, 20 percentages, information, relative weight */
	private final static int PSSM_FIELDS = 2 + 2 * SIZE + 2;

	/**
	 * Reads a checkpoint: the query length (4 bytes), the query letters (one byte each) and then
	 * 20 probabilities (doubles) for each position, all little-endian.
	 */
	public static SequenceProfile readBlastCheckpoint(InputStream in) throws IOException {
		ByteBuffer buffer = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		byte[] query = new byte[buffer.getInt()];
		buffer.get(query);
		double[][] probabilities = new double[query.length][SIZE];
		for (double[] row : probabilities)
			for (int j = 0; j < SIZE; j++)
				row[j] = buffer.getDouble();
		return new SequenceProfile(new String(query, StandardCharsets.US_ASCII), columns(), probabilities);
	}

	/** Writes the profile as a checkpoint; its columns are written in the order ARNDCQEGHILKMFPSTWYV */
	public static void writeBlastCheckpoint(SequenceProfile profile, OutputStream out) throws IOException {
		String query = profile.toStringSequence();
		ByteBuffer buffer = ByteBuffer.allocate(Integer.BYTES + profile.length * (1 + SIZE * Double.BYTES))
				.order(ByteOrder.LITTLE_ENDIAN);
		buffer.putInt(profile.length).put(query.getBytes(StandardCharsets.US_ASCII));
		int[] columnOf = new int[SIZE];
		Arrays.fill(columnOf, -1);
		for (int j = 0; j < profile.countColumns(); j++) {
			int k = COLUMN_ORDER.indexOf(profile.getColumnMonomer(j).oneLetterCode);
			if (k >= 0)
				columnOf[k] = j;
		}
		for (int i = 0; i < profile.length; i++)
			for (int k = 0; k < SIZE; k++)
				buffer.putDouble(columnOf[k] < 0 ? 0.0 : profile.getProbability(i, columnOf[k]));
		out.write(buffer.array());
		out.flush();
	}

	/**
	 * Reads an ASCII PSSM; the probabilities are its weighted observed percentages divided by 100.
	 * Header and footer lines are skipped.
	 */
	public static SequenceProfile readBlastProfile(BufferedReader reader) throws IOException {
		StringBuilder query = new StringBuilder();
		List<double[]> probabilities = new ArrayList<>();
		String line;
		while ((line = reader.readLine()) != null) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length != PSSM_FIELDS || !fields[0].matches("\\d+"))
				continue;
			query.append(fields[1]);
			double[] row = new double[SIZE];
			for (int j = 0; j < SIZE; j++)
				row[j] = Integer.parseInt(fields[2 + SIZE + j]) / 100.0;
			probabilities.add(row);
		}
		return new SequenceProfile(query.toString(), columns(), probabilities.toArray(new double[0][]));
	}

	private static Monomer[] columns() {
		Monomer[] columns = new Monomer[SIZE];
		for (int j = 0; j < SIZE; j++)
			columns[j] = MonomersFactory.get(COLUMN_ORDER.charAt(j));
		return columns;
	}
}
