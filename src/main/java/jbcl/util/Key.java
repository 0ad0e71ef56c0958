package jbcl.util;

/**
 * A key of Metadata; usually an enum constant.
 */
public interface Key {

	/** The text that stands for this key in a file */
	String describe();

	/** Every key of this kind */
	Key[] getValues();
}
