package jbcl.util;

/**
 * Takes the tokens of one record read by Scanf.
 */
public interface DataReceiver {

	/**
	 * Takes one record; the array may be reused for the next record, so copy what you keep.
	 * @return false to stop reading
	 */
	boolean receiveData(String[] tokens);
}
