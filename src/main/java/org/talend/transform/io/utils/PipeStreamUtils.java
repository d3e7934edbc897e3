/*
 * Turns code that writes to an OutputStream into an InputStream that a caller can read. get links
 * a piped pair with a 256 KiB buffer and runs the producer on a new thread. That thread stores any
 * exception in the wrapper, counts down its latch and closes the pipe. Closing the returned stream
 * waits for that latch, then rethrows the stored failure, so producer errors surface when the
 * reader closes rather than while it reads.
 */
package org.talend.transform.io.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class PipeStreamUtils {
	
	/**
	 * 256 * 1024 = 262144 bytes; a producer that writes past this blocks until the reader consumes
	 * data.
	 */
	final public static int PIPE_BUFFER_SIZE = 256*1024;
	
	public static interface PipeProducer{
		public void execute(OutputStream out) throws IOException;
	}
	
	public static InputStream get(final PipeProducer producer) throws IOException{
		PipedInputStream in = new PipedInputStream(PIPE_BUFFER_SIZE);
		final InputStreamWithFinalExceptionCheck inWithException = new InputStreamWithFinalExceptionCheck(in);
		final PipedOutputStream out = new PipedOutputStream(in);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					producer.execute(out);
				} catch (Exception e) {
					// Every exception is wrapped, even an IOException, and is only reported later
					// when close is called on the returned stream.
					inWithException.fail(new IOException(e));
				} finally {
					// Runs on every path, including a failed producer, so the await in close
					// cannot wait forever.
					inWithException.countDown();
					try {
						out.close();
					} catch (IOException e) {}
				}
			}
		}).start();
		return inWithException;
	}
	
	private static final class InputStreamWithFinalExceptionCheck extends FilterInputStream{
			/**
			 * Written by the producer thread and read by the closing thread, hence an
			 * AtomicReference.
			 */
			private final AtomicReference<IOException> exception = new AtomicReference<IOException>(null);
			private final CountDownLatch complete = new CountDownLatch(1);
			public InputStreamWithFinalExceptionCheck(InputStream stream) {
				super(stream);
			}
			@Override
			public void close() throws IOException {
				try{
					// Drains what the producer still writes, so that one blocked on the full pipe can
					// finish, then blocks until the producer thread has finished; the underlying
					// stream is still closed in the finally block on every path.
					byte[] rest = new byte[8192];
					while(complete.getCount() > 0 && in.read(rest) != -1);
					complete.await();
					IOException e = exception.get();
					if(e != null) throw e;
				} catch (InterruptedException e) {				
					throw new IOException("Interrupted while waiting for synchronised closure");
				} finally {
					super.close();
				}
			}
			public void fail(IOException e){
				this.exception.set(e);
			}
			public void countDown(){
				this.complete.countDown();
			}
	}

}
