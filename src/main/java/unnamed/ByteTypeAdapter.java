package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson TypeAdapter for JSON numbers and Java {@code Byte} values.
 */
public final class ByteTypeAdapter extends TypeAdapter<Number> {

	@Override
	public Number read(JsonReader in) throws IOException {
		return readByte(in);
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		writeNumber(out, value);
	}

	/**
	 * Read an integer and narrow it to a byte object
	 *
	 * @param in the input stream
	 * @return byte object, <code>null</code> for JSON null
	 * @throws JsonSyntaxException is thrown when the value is not an integer
	 */
	public Number readByte(JsonReader in) throws IOException {
		// Reads the value as an int first, then narrows it to a byte.
		Number result;
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			result = null;
		} else {
			try {
				// The cast keeps only the low 8 bits, so 300 becomes 44 and 128 becomes -128.
				result = (byte) in.nextInt();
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
