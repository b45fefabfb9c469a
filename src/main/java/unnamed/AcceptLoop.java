package unnamed;

import com.lorvera.android.tools.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Accepts connections until the server socket closes and hands each one to the executor.
 */
public class AcceptLoop implements Runnable {

	final NanoHTTPD httpd;

	public AcceptLoop(NanoHTTPD httpd) {
		this.httpd = httpd;
	}

	@Override
	public void run() {
		do {
			try {
				final Socket finalAccept = NanoHTTPD.a(httpd).accept();
				final InputStream inputStream = finalAccept.getInputStream();
				// A socket without an input stream is closed at once instead of getting a session.
				if (inputStream == null) {
					NanoHTTPD.a(finalAccept);
				} else {
					NanoHTTPD.b(httpd).exec(new SessionRunner(this, inputStream, finalAccept));
				}
			} catch (IOException e) {
			}
		} while (!NanoHTTPD.a(httpd).isClosed());
	}

}
