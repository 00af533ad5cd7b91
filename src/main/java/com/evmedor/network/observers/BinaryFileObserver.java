/*
 * Writes each observed byte slice unchanged to the file name + ".bytes". The constructor opens
 * that file, replacing any old content, and onBytes flushes after every slice.
 */
package com.evmedor.network.observers;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BinaryFileObserver implements ByteObserver {
	private final OutputStream out;

	public BinaryFileObserver(String name) throws IOException {
		out = new BufferedOutputStream(new FileOutputStream(name + ".bytes"));
	}

	@Override
	public void onBytes(byte[] intermediate, int offset, int length) throws IOException {
		out.write(intermediate, offset, length);
		out.flush();
	}
}
