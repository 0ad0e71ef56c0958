package jbcl.util.options;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Parses "-name=value" command line arguments against a set of options. An alias sets the option
 * it belongs to, and a later value replaces an earlier one.
 */
public class CmdArgs {

	private final Map<String, CommandLineOption> optionsByName = new HashMap<>();
	private final Map<CommandLineOption, String> values = new HashMap<>();

	private CmdArgs(CommandLineOption[] options) {
		for (CommandLineOption option : options) {
			// Names and aliases share one map. A later option with the same name or alias replaces
			// the earlier entry.
			optionsByName.put(option.name, option);
			for (String alias : option.aliases)
				optionsByName.put(alias, option);
			// Every option starts at its default, so values can be read before any parse.
			values.put(option, option.defaultValue);
		}
	}

	/** A parser that knows the given options, each set to its default value */
	public static CmdArgs commandLine(CommandLineOption[] options) {
		return new CmdArgs(options);
	}

	/** Sets the options given as "-name=value" (or "-alias=value") */
	public void parse(String[] args) {
		for (String arg : args) {
			// The text before the first '=' is looked up as it is, dash included. The value may
			// itself hold '='.
			int split = arg.indexOf('=');
			values.put(optionsByName.get(arg.substring(0, split)), arg.substring(split + 1));
		}
	}

	public int getIntValue(String name) {
		return Integer.parseInt(value(name));
	}

	public double getDoubleValue(String name) {
		return Double.parseDouble(value(name));
	}

	/** The comma-separated doubles of the option */
	public double[] getDoubleArray(String name) {
		// Example: "0.5,2" gives {0.5, 2.0}.
		return Arrays.stream(value(name).split(",")).mapToDouble(Double::parseDouble).toArray();
	}

	/** The comma-separated integers of the option; "a:b" stands for a, a+1, ..., b */
	public int[] getIntArray(String name) {
		return Arrays.stream(value(name).split(",")).flatMapToInt(item -> {
			String[] range = item.split(":");
			// A single item uses range[0] twice. Example: "1:3,7" gives 1, 2, 3, 7, and "5:3"
			// gives nothing.
			return IntStream.rangeClosed(Integer.parseInt(range[0]), Integer.parseInt(range[range.length - 1]));
		}).toArray();
	}

	private String value(String name) {
		return values.get(optionsByName.get(name));
	}
}
