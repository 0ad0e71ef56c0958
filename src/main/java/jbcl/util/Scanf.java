package jbcl.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * Reads whitespace-separated tokens from a stream and hands them, a fixed number at a time, to a
 * DataReceiver. Line breaks do not bound a record.
 */
public class Scanf {

	private final BufferedReader reader;
	/**
	 * Tokens left over from a line carry on into the next record and the next call.
	 */
	private final ArrayDeque<String> tokens = new ArrayDeque<>();

	public Scanf(InputStream stream) {
		reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
	}

	/**
	 * Reads up to nRecords records of nTokens tokens each.
	 * @return the number of records handed to the receiver
	 */
	public int scanf(int nTokens, int nRecords, DataReceiver receiver) throws IOException {
		return scan(nTokens, nRecords, receiver, new String[nTokens], false);
	}

	/** As scanf(nTokens, nRecords, receiver), filling the given buffer with each record */
	public int scanf(int nTokens, int nRecords, DataReceiver receiver, String[] buffer) throws IOException {
		return scan(nTokens, nRecords, receiver, buffer, false);
	}

	/** As scanf(nTokens, nRecords, receiver), skipping lines that start with '#' */
	public int scanfSkippingComments(int nTokens, int nRecords, DataReceiver receiver) throws IOException {
		return scan(nTokens, nRecords, receiver, new String[nTokens], true);
	}

	private int scan(int nTokens, int nRecords, DataReceiver receiver, String[] buffer, boolean skipComments)
			throws IOException {
		for (int record = 0; record < nRecords; record++) {
			for (int i = 0; i < nTokens; i++) {
				while (tokens.isEmpty()) {
					String line = reader.readLine();
					// At the end of input the records handed over so far are counted. The tokens
					// of a partly read record are dropped.
					if (line == null)
						return record;
					// Only a '#' as the very first character marks a comment. A '#' after spaces
					// is read as a token.
					if (skipComments && line.startsWith("#"))
						continue;
					// Trimming first keeps split from giving a leading empty token. The check
					// drops the one an empty line gives.
					for (String token : line.trim().split("\\s+"))
						if (!token.isEmpty())
							tokens.add(token);
				}
				buffer[i] = tokens.poll();
			}
			/**
			 * The same buffer goes with every record, so a receiver must copy what it keeps.
			 */
			if (!receiver.receiveData(buffer))
				return record + 1;
		}
		return nRecords;
	}
}
