package com.brilalin.main.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilalin.main.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class is responsible for Communication Util
 * 
 */
public class CommunicationUtil {
	private byte[] imageBytes = null;
	private int imageLength = 0;
	private int pos = 0;
	private int len = 0;
	/**
	 * Shared read-ahead buffer. pos and len persist across calls, so bytes fetched for one value
	 * are consumed by the next read. Use one instance per stream.
	 */
	private byte[] chr = new byte[4096];

	/**
	 * convert integer to byte in write to stream
	 * 
	 */
	public void writeInt(ByteArrayOutputStream pOS, int pNumber)
			throws IOException {
		byte[] number = intToByteArray(pNumber);

		pOS.write(number);
	}

	/**
	 * Write image to Stream
	 * 
	 */
	public void writeImage(ByteArrayOutputStream pOS, byte[] pImage)
			throws IOException {
		// writing image length
		writeInt(pOS, pImage.length);
		pOS.write(pImage);
		imageBytes = null;
	}

	/**
	 * Convert int to byte
	 * 
	 */
	public byte[] intToByteArray(int value) {
		byte[] b = new byte[4];
		for (int i = 0; i < b.length; i++) {
			// Big-endian order, e.g. 258 becomes bytes 00 00 01 02.
			int offset = (b.length - 1 - i) * 8;
			b[i] = (byte) ((value >>> offset) & 0xFF);

		}
		return b;
	}

	/**
	 * Reads an int from given inputstream
	 * 
	 */
	public int readInt(InputStream pIs) throws IOException {

		// reading 4 bytes
		byte[] bytes = new byte[4];

		readFully(pIs, bytes);
		int res = Utils.byteArrayToInt(bytes);
		return res;
	}

	/**
	 * Reads a string from givenInputstream
	 * 
	 */
	public String readString(InputStream pIs) throws IOException {
		int length = readInt(pIs);

		byte[] textBytes = readBytes(pIs, length);

		String sText;
		try {
			if (length == 0)
				sText = "";
			else
				sText = new String(textBytes, "UTF-8");
		} catch (Exception ex) {
			if (length == 0)
				sText = "";
			else
				sText = new String(textBytes);
		}

		return sText;

	}

	/**
	 * read FULLY from given InputStream
	 * 
	 */
	public void readFully(InputStream pIs, byte[] pByteData) throws IOException {
		// At end of stream or on a read error this returns silently. The unfilled tail of the
		// array stays zero.
		int n, m = pByteData.length;
		n = 0;

		while (true) {
			while (pos < len) {
				if (n == m)
					return;

				pByteData[n++] = chr[pos++];
			}
			try {
				len = pIs.read(chr, 0, chr.length);
			} catch (Exception ie) {
				return;

			}
			if (len == -1)
				return;

			pos = 0;
		}
	}

	/**
	 * Read image data
	 * 
	 */
	public Bitmap readImage(InputStream pIs) throws IOException {
		// reading image length
		imageLength = readInt(pIs);

		// reading image from the created stream
		imageBytes = readBytes(pIs, imageLength);

		Bitmap img = BitmapFactory.decodeByteArray(imageBytes, 0,
				imageBytes.length);

		return img;
	}

	/**
	 * 
	 * Read image data
	 */
	public byte[] readImageByteArray(InputStream pIs) throws IOException {
		// reading image length
		imageLength = readInt(pIs);

		// reading image from the created stream
		imageBytes = readBytes(pIs, imageLength);

		return imageBytes;
	}

	/**
	 * Reads up to the given number of bytes from the stream, growing the
	 * result only as data arrives
	 * 
	 */
	private byte[] readBytes(InputStream pIs, int length) throws IOException {
		if (length < 0)
			throw new IOException("Invalid length: " + length);
		// Initial capacity is capped at 4096, so a large declared length is not allocated up
		// front. The result is shorter than length if the stream ends early.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chr.length));
		int remaining = length;
		while (remaining > 0) {
			if (pos >= len) {
				len = pIs.read(chr, 0, chr.length);
				if (len == -1)
					break;
				pos = 0;
				continue;
			}
			int n = Math.min(remaining, len - pos);
			out.write(chr, pos, n);
			pos += n;
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Write string to output stream
	 * 
	 */
	public void writeString(ByteArrayOutputStream pOS, String pText)
			throws IOException {
		int textLength = 0;

		if (pText == null || pText.length() == 0) {
			writeInt(pOS, textLength);

		} else {
			// getBytes uses the platform default charset, while readString decodes with UTF-8.
			byte[] textBytes = pText.getBytes();
			textLength = textBytes.length;

			writeInt(pOS, textLength);
			pOS.write(textBytes);
		}
	}

	/**
	 * convert int from given Input stream
	 * 
	 */
	public int readInt(DataInputStream pIs) throws IOException {

		// reading 4 bytes
		byte[] bytes = new byte[4];

		// Reads through the same shared buffer as the InputStream overload.
		readFully(pIs, bytes);
		return Utils.byteArrayToInt(bytes);

	}

	/**
	 * convert string from given stream
	 * 
	 */
	public String readString(DataInputStream pIs) throws IOException {
		int length = readInt(pIs);

		byte[] textBytes = readBytes(pIs, length);

		String sText;
		try {
			sText = new String(textBytes, "UTF-8");
		} catch (Exception ex) {
			sText = new String(textBytes);
		}

		return sText;

	}

	/**
	 * read data fully from given inputstream; returns once the buffer is
	 * filled or the stream has ended
	 * 
	 */
	public void readFully(DataInputStream pIs, byte[] pByteData)
			throws IOException {
		int n, m = pByteData.length;
		n = 0;
		while (true) {
			while (pos < len) {
				if (n == m)
					return;

				pByteData[n++] = chr[pos++];
			}

			len = pIs.read(chr, 0, chr.length);
			if (len == -1)
				return;

			pos = 0;
		}
	}

	/**
	 * sort the values from the array of integers
	 * 
	 */
	public int[] sort(int[] a) {
		// insertion sort
		for (int out = 1; out < a.length; out++) {
			int temp = a[out];
			int in = out;
			// Sorts in place and returns the same array. Elements equal to temp are shifted too.
			while (in > 0 && a[in - 1] >= temp) {
				a[in] = a[in - 1];
				--in;
			}
			a[in] = temp;
		}

		return a;
	}

	/**
	 * set the image bytes
	 * 
	 */
	public void setImageBytes(byte[] pBytes) {
		imageBytes = pBytes;
	}
}
