package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes an empty field name for a null key.
 */
@Deprecated
public class NullKeySerializer extends JsonSerializer<Object> {

    public static final String EMPTY_KEY = "";

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider serializers)
            throws IOException
    {
        // Only a null key is accepted. Any other value raises JsonMappingException rather than
        // being written under the empty name.
        if (o != null) {
            // could only serialize nulls with this impl
            throw JsonMappingException.from(gen,
                    "Jsr310NullKeySerializer is only for serializing null values.");
        }
        gen.writeFieldName(EMPTY_KEY);
    }
}
