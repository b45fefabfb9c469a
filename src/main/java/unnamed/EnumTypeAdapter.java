package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * A Gson TypeAdapter for JSON strings and Java {@code Enum} objects with support for custom string values.
 *
 * @param <T> the enum type
 */
public final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {

    /**
     * Both maps are filled once in the constructor and only read afterwards.
     */
    private final Map<String, T> nameToValue = new HashMap<String, T>();
    private final Map<T, String> valueToName = new HashMap<T, String>();

    @Override
    public T read(JsonReader in) throws IOException {
        return readEnum(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        writeEnum(out, value);
    }

    /**
     * Constructor of EnumTypeAdapter
     *
     * @param classOfT T class
     */
    public EnumTypeAdapter(Class<T> classOfT) {
        try {
            // Every constant gets an entry, keyed by its annotation value when present and by its
            // name otherwise.
            for (T value : classOfT.getEnumConstants()) {
                String name = value.name();
                // Each enum constant is a public field named after the constant, so this lookup is
                // expected to succeed.
                Field field = classOfT.getField(name);
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                }
                // If two constants share a serialized name, the later one replaces the earlier in
                // this map.
                nameToValue.put(name, value);
                valueToName.put(value, name);
            }
        } catch (NoSuchFieldException e) {
            // Reached only if a constant has no field of its own name.
            throw new AssertionError();
        }
    }

    /**
     * Look up the constant by its serialized name; unknown names and JSON null give null
     *
     * @param in the input stream
     * @return T the generic type
     */
    public T readEnum(JsonReader in) throws IOException {
        T result;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            result = null;
        } else {
            // Unknown strings are not an error: they read as null.
            result = nameToValue.get(in.nextString());
        }
        return result;
    }

    /**
     * Convert T value to String object
     *
     * @param out the output stream
     * @param value T value
     */
    public void writeEnum(JsonWriter out, T value) throws IOException {
        // A null value is written as JSON null.
        out.value(value == null ? null : valueToName.get(value));
    }
}
