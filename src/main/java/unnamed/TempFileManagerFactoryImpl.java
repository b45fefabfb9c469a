/*
 * Factory that returns a new DefaultTempFileManager on each create call, so each HTTP session
 * built by SessionRunner gets its own temp file manager.
 */
package unnamed;

import com.lorvera.android.tools.NanoHTTPD;
import com.lorvera.android.tools.NanoHTTPD.DefaultTempFileManager;
import com.lorvera.android.tools.NanoHTTPD.TempFileManager;
import com.lorvera.android.tools.NanoHTTPD.TempFileManagerFactory;

public class TempFileManagerFactoryImpl implements TempFileManagerFactory {

	final NanoHTTPD httpd;

	public TempFileManagerFactoryImpl(NanoHTTPD httpd) {
		this.httpd = httpd;
	}

	@Override
	public TempFileManager create() {
		return new DefaultTempFileManager();
	}
}
