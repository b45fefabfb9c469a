/*
 * Serves one accepted connection: opens the socket's output stream and builds an HTTPSession with
 * a new temp file manager. It runs requests on that session until the socket closes, then closes
 * the output stream, input stream and socket.
 */
package unnamed;

import com.lorvera.android.tools.LorveraLogController;
import com.lorvera.android.tools.NanoHTTPD;
import com.lorvera.android.tools.NanoHTTPD.HTTPSession;
import com.lorvera.android.tools.NanoHTTPD.TempFileManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

class SessionRunner implements Runnable {

	final AcceptLoop loop;

    private final InputStream stream;
    private final Socket socket;

    SessionRunner(AcceptLoop loop, InputStream stream, Socket socket) {
        this.loop = loop;
        this.stream = stream;
        this.socket = socket;
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = socket.getOutputStream();
            TempFileManager tempFileManager = NanoHTTPD.getTempFileManagerFactory(loop.httpd).create();
            HTTPSession session =
                    new HTTPSession(loop.httpd, tempFileManager, stream, outputStream);
            // One session handles requests one after another on the same connection, so execute
            // repeats until the socket is closed.
            while (!socket.isClosed()) {
                session.execute();
            }
        } catch (Exception e) {
            // A SocketException carrying the shutdown message is expected and not logged.
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage()))) {
                LorveraLogController.error("[LorveraInAppBanner] NanoHTTPD()", e);
            }
        } finally {
            // These closes run whether the loop ended normally or by an exception, and the socket
            // is closed last.
            NanoHTTPD.safeClose(outputStream);
            NanoHTTPD.safeClose(stream);
            NanoHTTPD.safeClose(socket);
        }
    }

}
