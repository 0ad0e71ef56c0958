package jbcl.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values stored as text under keys of one kind, written and read as "KEY : value" lines.
 */
public class Metadata<K extends Key> {

	private final static String SEPARATOR = " : ";

	/**
	 * Insertion order is kept, so save writes keys in the order they were first put.
	 */
	private final Map<K, String> values = new LinkedHashMap<>();

	public void put(K key, String value) {
		values.put(key, value);
	}

	/** The value stored under the key, or null */
	public String get(K key) {
		return values.get(key);
	}

	public int getAsInt(K key) {
		// A missing key passes null to parseInt, which throws NumberFormatException.
		return Integer.parseInt(values.get(key));
	}

	public double getAsDouble(K key) {
		// A missing key passes null to parseDouble, which throws NullPointerException.
		return Double.parseDouble(values.get(key));
	}

	public boolean getAsBoolean(K key) {
		// A missing key or any text but "true" (in any case) gives false.
		return Boolean.parseBoolean(values.get(key));
	}

	/** Writes one "KEY : value" line for each value, the key given by its describe() */
	public void save(PrintWriter writer) {
		for (Map.Entry<K, String> entry : values.entrySet())
			writer.print(entry.getKey().describe() + SEPARATOR + entry.getValue() + "\n");
	}

	/**
	 * Reads "KEY : value" lines until the end of the input.
	 * @param anyKey any key of the kind K, which tells what keys may be read
	 * @throws IOException when reading fails or a line holds an unknown key
	 */
	@SuppressWarnings("unchecked")
	public void load(BufferedReader reader, K anyKey) throws IOException {
		Map<String, K> keys = new LinkedHashMap<>();
		for (Key key : anyKey.getValues())
			keys.put(key.describe(), (K) key);
		String line;
		while ((line = reader.readLine()) != null) {
			// Splits at the first ':' alone, so the spaces around it are optional and later colons
			// stay in the value.
			int split = line.indexOf(SEPARATOR.trim());
			// Lines without a colon, blank lines included, are skipped.
			if (split < 0)
				continue;
			K key = keys.get(line.substring(0, split).trim());
			if (key == null)
				throw new IOException("Unknown key in the line: " + line);
			// split + 1 skips the colon. A repeated key keeps the last value.
			values.put(key, line.substring(split + 1).trim());
		}
	}
}
