package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson TypeAdapter for JSON numbers and Java {@code Long} values.
 */
public final class LongTypeAdapter extends TypeAdapter<Number> {

	@Override
	public Number read(JsonReader in) throws IOException {
		return readLong(in);
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		writeNumber(out, value);
	}

	/**
	 * Read a long object
	 *
	 * @param in the input stream
	 * @return long object, <code>null</code> for JSON null
	 * @throws JsonSyntaxException is thrown when the value is not a long
	 */
	public Number readLong(JsonReader in) throws IOException {
		Number result;
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			result = null;
		} else {
			try {
				// Values outside the long range, or with a fractional part, throw
				// NumberFormatException.
				result = in.nextLong();
			} catch (NumberFormatException e) {
				// The failure is rethrown as a Gson syntax error so callers see one exception
				// type.
				throw new JsonSyntaxException(e);
			}
		}
		return result;
	}

	public void writeNumber(JsonWriter out, Number value) throws IOException {
		// A null value is written as JSON null.
		out.value(value);
	}
}
