package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson TypeAdapter for JSON numbers and Java {@code Float} values.
 */
public final class FloatTypeAdapter extends TypeAdapter<Number> {

	@Override
	public Number read(JsonReader in) throws IOException {
		return readFloat(in);
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException {
		writeNumber(out, value);
	}

	/**
	 * Read a double and narrow it to a float object
	 *
	 * @param in the input stream
	 * @return float object, <code>null</code> for JSON null
	 */
	public Number readFloat(JsonReader in) throws IOException {
		Number result;
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			result = null;
		} else {
			// Parsed as a double, then narrowed, so precision is lost past about 7 significant
			// digits.
			// Doubles beyond the float range become positive or negative Infinity.
			result = (float) in.nextDouble();
		}
		return result;
	}

	public void writeNumber(JsonWriter out, Number value) throws IOException {
		// A null value is written as JSON null.
		out.value(value);
	}
}
