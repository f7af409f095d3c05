/*
 * Multipart entity that wraps the destination stream in a counting stream whenever it is written,
 * so ProgressListener receives the running total of bytes after each write.
 */
package com.dorreria.big4.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class MyMultipartEntity extends MultipartEntity {

	private final ProgressListener listener;

	public MyMultipartEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}

	public MyMultipartEntity(final HttpMultipartMode mode,
			final ProgressListener listener) {
		super(mode);
		this.listener = listener;
	}

	public MyMultipartEntity(HttpMultipartMode mode, final String boundary,
			final Charset charset, final ProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// A new counter is created for each writeTo call, so every write of the entity counts from
		// zero again.
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}

	public interface ProgressListener {
		void transferred(long num);
	}

	public static class CountingOutputStream extends FilterOutputStream {

		/**
		 * Must be non-null, or the first write throws a NullPointerException after the bytes are
		 * already sent.
		 */
		private final ProgressListener listener;
		private long transferred;

		public CountingOutputStream(OutputStream out, ProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		/**
		 * Overridden so a block is passed through in one call instead of FilterOutputStream's
		 * byte-by-byte default, which would also count each byte a second time; writes of 1024 and
		 * then 500 bytes report 1024 and then 1524.
		 */
		public void write(byte[] buffer, int offset, int length) throws IOException {
			out.write(buffer, offset, length);
			transferred += length;
			listener.transferred(transferred);
		}

		/**
		 * Counts a single byte, so the total grows by exactly one.
		 */
		public void write(int oneByte) throws IOException {
			out.write(oneByte);
			transferred++;
			listener.transferred(transferred);
		}

	}

}
