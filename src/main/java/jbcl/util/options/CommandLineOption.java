package jbcl.util.options;

/**
 * A command line option: its name, a hint for its value, its default value, a description and
 * its aliases.
 */
public class CommandLineOption {

	public final String name;
	public final String valueHint;
	public final String defaultValue;
	public final String description;
	public final String[] aliases;

	public CommandLineOption(String name, String valueHint, String defaultValue, String description,
			String... aliases) {
		this.name = name;
		this.valueHint = valueHint;
		// CmdArgs returns this value until parse sets the option.
		this.defaultValue = defaultValue;
		this.description = description;
		// The varargs array is kept as given. With no aliases it is empty, not null.
		this.aliases = aliases;
	}
}
