/*
 * Forwards each observed byte slice to host:port. While the transfer params report neither started
 * nor cache enabled, it writes over a lazily opened TCP socket; otherwise it sends one UDP
 * datagram per slice. For TCP, a ReadLoop thread drains the socket's input and, when it ends,
 * closes the socket if that is still the current connection. onBytes and closeSocketFor are
 * synchronized on the observer, so writing and the loop's close do not interleave.
 */
package com.evmedor.network.observers;

import com.evmedor.network.TransferParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

public class SocketObserver implements ByteObserver {

	private final String host;
	private final int port;
	private OutputStream out;
	private Socket socket = null;
	private ReadLoop mLoop = null;
	public DatagramSocket mUdpSocket = null;
	private String mVideoAddress;
	private TransferParams mParams;

	public SocketObserver(TransferParams params,String host, int port, String videoAddres) {
		mParams = params;
		this.host = host;
		this.port = port;
		this.mVideoAddress = videoAddres;
	}

	@Override
	public synchronized void onBytes(byte[] intermediate, int offset, int length) throws IOException {
		if (!mParams.isStarted() && !mParams.isCacheEnabled()) {
			// Set only when this call opens the socket, so a write failure stops just the loop
			// started with it.
			ReadLoop loop = null;
			if (socket == null) {
				socket = new Socket(host, port);
				out = socket.getOutputStream();
				InputStream in = socket.getInputStream();

				loop = new ReadLoop(in, this);
				mLoop = loop;
				new Thread(loop).start();
			}

			try {
				out.write(intermediate, offset, length);
				out.flush();
			} catch (IOException e) {
				if (loop != null) {
					loop.stop();
				}

				closeSocket();
			}
		} else {

			// The datagram socket is made on first use or after it was closed. Each send resolves
			// host again.
			if(mUdpSocket==null||mUdpSocket.isClosed()) {
				mUdpSocket = new DatagramSocket();
			}
			DatagramPacket datagramPacket = new DatagramPacket(intermediate, offset, length);
			datagramPacket.setAddress(InetAddress.getByName(host));
			datagramPacket.setPort(port);
			mUdpSocket.send(datagramPacket);
		}
	}

	public void closeSocket() {
		try {
			socket.close();
		} catch (Exception ignored) {
		}

		socket = null;
	}

	private synchronized void closeSocketFor(ReadLoop loop) {
		// Closes only while this loop is still mLoop, so an old loop ending after a reconnect
		// leaves the new socket open.
		if (loop == mLoop) {
			closeSocket();
		}
	}

	public static final class ReadLoop implements Runnable {
		private final InputStream in;
		private final SocketObserver observer;
		/**
		 * Checked only before each read, so stop takes effect after the current read returns.
		 */
		private boolean stop = false;

		public ReadLoop(InputStream in, SocketObserver observer) {
			this.in = in;
			this.observer = observer;
		}

		public void stop() {
			stop = true;
		}

		@Override
		public void run() {
			try {
				while (!stop) {
					byte[] data = new byte[8192];
					// The data read is discarded; the loop only drains input and detects end of
					// stream.
					if (in.read(data) == -1) {
						break;
					}
				}
			} catch (IOException ignored) {
			}

			observer.closeSocketFor(this);
		}
	}
}
