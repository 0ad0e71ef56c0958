package jbcl.util.exceptions;

/**
 * Thrown when the data that a method needs could not be had.
 */
public class NoDataAcquiredException extends RuntimeException {

	private final static long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it.
	 */
	public NoDataAcquiredException(String message) {
		super(message);
	}
}
