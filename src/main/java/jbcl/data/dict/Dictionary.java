package jbcl.data.dict;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A dictionary of named values read from a plain-text resource. Each line holds a key and its
 * values separated by white space; lines starting with '#' are comments. An indented line is an
 * entry inside the last key: its first word names it, so it is reached as "KEY.NAME", and the
 * name is added to the values of KEY.
 */
public class Dictionary {

	/** The dictionaries shipped with the library, each read from the resource NAME.txt */
	public enum Dictionaries {
		DihedralAngles, KDHydrophobicityScale, AAFrequency;

		public static Dictionaries findDictionary(String name) {
			return valueOf(name);
		}
	}

	private final Map<String, List<String>> entries = new HashMap<>();

	public Dictionary(Dictionaries dictionary) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				Dictionary.class.getResourceAsStream(dictionary.name() + ".txt"), StandardCharsets.UTF_8))) {
			String line, key = null;
			while ((line = reader.readLine()) != null) {
				if (line.isBlank() || line.startsWith("#"))
					continue;
				String[] words = line.trim().split("\\s+");
				List<String> values = new ArrayList<>(Arrays.asList(words).subList(1, words.length));
				if (Character.isWhitespace(line.charAt(0))) {
					entries.get(key).add(words[0]);
					entries.put(key + "." + words[0], values);
				} else
					entries.put(key = words[0], values);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String[] findStringsArray(String key) {
		return entries.get(key).toArray(new String[0]);
	}

	/** The first value of the key as a number */
	public double findDouble(String key) {
		return Double.parseDouble(entries.get(key).get(0));
	}
}
