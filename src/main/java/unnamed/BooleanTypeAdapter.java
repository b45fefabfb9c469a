package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A Gson TypeAdapter that reads and writes Java {@code Boolean} values as JSON strings.
 */
public final class BooleanTypeAdapter extends TypeAdapter<Boolean> {

	/**
	 * Delegates so the parsing rule lives in one overridable method.
	 */
	@Override
	public Boolean read(JsonReader in) throws IOException {
		return readBoolean(in);
	}

	@Override
	public void write(JsonWriter out, Boolean value) throws IOException {
		writeBoolean(out, value);
	}

	/**
	 * Convert a string value to a boolean; JSON null gives <code>null</code>
	 *
	 * @param in the input stream
	 * @return boolean representation
	 */
	public Boolean readBoolean(JsonReader in) throws IOException {
		Boolean result;
		// JSON null is consumed so the reader advances past it.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			result = null;
		} else {
			// Any text other than "true", in any letter case, reads as false.
			result = Boolean.valueOf(in.nextString());
		}
		return result;
	}

	/**
	 * Convert boolean to string, <code>null</code> to "null"
	 *
	 * @param out   the output stream
	 * @param value boolean object
	 */
	public void writeBoolean(JsonWriter out, Boolean value) throws IOException {
		// Null is written as the string "null", not as JSON null.
		out.value(value == null ? "null" : value.toString());
	}
}
