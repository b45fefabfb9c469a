package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson TypeAdapter for JSON numbers and Java {@code Short} values.
 */
public final class ShortTypeAdapter extends TypeAdapter<Number> {

	@Override
	public Number read(JsonReader in) throws IOException {
		return readShort(in);
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		writeNumber(out, value);
	}

	/**
	 * Read an integer and narrow it to a short object
	 *
	 * @param in the input stream
	 * @return short object, <code>null</code> for JSON null
	 * @throws JsonSyntaxException is thrown when the value is not an integer
	 */
	public Number readShort(JsonReader in) throws IOException {
		// Reads the value as an int first, then narrows it to a short.
		Number result;
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			result = null;
		} else {
			try {
				// The cast keeps only the low 16 bits, so 70000 becomes 4464 and 32768 becomes
				// -32768.
				result = (short) in.nextInt();
			} catch (NumberFormatException e) {
				// A value that does not parse as an int, such as 1.5, surfaces as a Gson syntax
				// error.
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
