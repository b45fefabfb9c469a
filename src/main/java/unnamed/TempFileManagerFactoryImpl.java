package unnamed;

import com.lorvera.android.tools.NanoHTTPD;
import com.lorvera.android.tools.NanoHTTPD.DefaultTempFileManager;
import com.lorvera.android.tools.NanoHTTPD.TempFileManager;
import com.lorvera.android.tools.NanoHTTPD.TempFileManagerFactory;

/**
 * Factory that gives each session its own default temp file manager.
 */
public class TempFileManagerFactoryImpl implements TempFileManagerFactory {

	final NanoHTTPD httpd;

	private TempFileManagerFactoryImpl(NanoHTTPD httpd) {
		this.httpd = httpd;
	}

	/**
	 * The second argument is not used; this constructor only forwards to the private one.
	 */
	public TempFileManagerFactoryImpl(NanoHTTPD httpd, TempFileManagerFactoryImpl ignored) {
		this(httpd);
	}

	@Override
	public TempFileManager create() {
		return new DefaultTempFileManager();
	}
}
