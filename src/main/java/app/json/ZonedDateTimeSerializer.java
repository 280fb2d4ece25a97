/*
 * Writes a ZonedDateTime as a JSON field name rather than a value, and chooses the key's text from
 * the provider's serialization features. The constructor is private, so callers use the single
 * shared INSTANCE.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.datatype.jsr310.DecimalUtils;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Jackson serializer for {@link ZonedDateTime}.
 *
 */
public class ZonedDateTimeSerializer
        extends JsonSerializer<ZonedDateTime>
{
    public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();
    private ZonedDateTimeSerializer()
    {
    }

    private static boolean writeNanos(SerializerProvider ctxt)
    {
        return ctxt.isEnabled(SerializationFeature.WRITE_DATE_TIMESTAMPS_AS_NANOSECONDS);
    }

    private static boolean writeKeysAsTimestamps(SerializerProvider ctxt)
    {
        return ctxt.isEnabled(SerializationFeature.WRITE_DATE_KEYS_AS_TIMESTAMPS);
    }

    @Override
    public void serialize(ZonedDateTime value, JsonGenerator generator, SerializerProvider provider)
            throws IOException, JsonProcessingException
    {
        // Zone-ID output takes precedence over the timestamp flags: when it is enabled, the key
        // keeps the region ID and the other features are not read.
        if (provider.isEnabled(SerializationFeature.WRITE_DATES_WITH_ZONE_ID)) {
            generator.writeFieldName(DateTimeFormatter.ISO_ZONED_DATE_TIME.format(value));
        } else {
            // Timestamp keys use fractional epoch seconds when nanosecond output is on, and epoch
            // milliseconds otherwise; one second plus 500000000 nanos gives the millisecond key
            // 1500.
            if (writeKeysAsTimestamps(provider)) {
                if (writeNanos(provider)) {
                    generator.writeFieldName(DecimalUtils.toBigDecimal(value.toEpochSecond(), value.getNano()).toString());
                } else {
                    generator.writeFieldName(String.valueOf(value.toInstant().toEpochMilli()));
                }
            } else {
                // Without timestamp keys the text keeps only the offset and drops any region ID.
                generator.writeFieldName(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value));
            }
        }
    }
}
