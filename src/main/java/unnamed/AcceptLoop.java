/*
 * Accepts connections from the server socket until that socket is closed, passing each one that
 * has an input stream to the async runner as a SessionRunner.
 */
package unnamed;

import com.lorvera.android.tools.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class AcceptLoop implements Runnable {

	final NanoHTTPD httpd;

	public AcceptLoop(NanoHTTPD httpd) {
		this.httpd = httpd;
	}

	@Override
	public void run() {
		// Accept failures are swallowed, and the closed check below then ends or continues the
		// loop.
		do {
			try {
				final Socket finalAccept = NanoHTTPD.getServerSocket(httpd).accept();
				final InputStream inputStream = finalAccept.getInputStream();
				if (inputStream == null) {
					NanoHTTPD.safeClose(finalAccept);
				} else {
					NanoHTTPD.getAsyncRunner(httpd).exec(new SessionRunner(this, inputStream, finalAccept));
				}
			} catch (IOException e) {
			}
		} while (!NanoHTTPD.getServerSocket(httpd).isClosed());
	}

}
