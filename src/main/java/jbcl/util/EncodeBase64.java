package jbcl.util;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 coding of strings and bytes, and packing of shorts and ints into bytes (big-endian).
 */
public class EncodeBase64 {

	/** Encodes the UTF-8 bytes of the text */
	public static String encodeString(String text) {
		// Basic alphabet with no line breaks, so decodeString reads it back.
		return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	public static String decodeString(String encoded) {
		return new String(decode(encoded), StandardCharsets.UTF_8);
	}

	/** Encodes the bytes as MIME text, broken into lines of 76 characters */
	public static String encodeLines(byte[] data) {
		// Lines are separated by CRLF, and there is no line break after the last one.
		return Base64.getMimeEncoder().encodeToString(data);
	}

	/** Decodes text made by encodeLines */
	public static byte[] decodeLines(String encoded) {
		// The MIME decoder skips line breaks and other characters outside the alphabet.
		return Base64.getMimeDecoder().decode(encoded);
	}

	public static char[] encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data).toCharArray();
	}

	public static byte[] decode(char[] encoded) {
		return decode(new String(encoded));
	}

	public static byte[] decode(String encoded) {
		// The basic decoder throws IllegalArgumentException on line breaks or other characters
		// outside the alphabet.
		return Base64.getDecoder().decode(encoded);
	}

	/** Writes each short as two bytes into out */
	public static void shorts2bytes(short[] in, byte[] out) {
		// Big-endian, as ByteBuffer defaults. out needs at least 2 × in.length bytes, or
		// BufferOverflowException is thrown.
		ByteBuffer.wrap(out).asShortBuffer().put(in);
	}

	/** Reads out.length shorts from the bytes */
	public static void bytes2shorts(byte[] in, short[] out) {
		// in needs at least 2 × out.length bytes, or BufferUnderflowException is thrown.
		ByteBuffer.wrap(in).asShortBuffer().get(out);
	}

	/** Writes each int as four bytes into out */
	public static void ints2bytes(int[] in, byte[] out) {
		// out needs at least 4 × in.length bytes.
		ByteBuffer.wrap(out).asIntBuffer().put(in);
	}

	/** Reads out.length ints from the bytes */
	public static void bytes2ints(byte[] in, int[] out) {
		// in needs at least 4 × out.length bytes.
		ByteBuffer.wrap(in).asIntBuffer().get(out);
	}
}
