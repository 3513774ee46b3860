package datetime;

import common.ParserException;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

public class DateTimeUtil {
    /**
     * Parses an ISO 8601 date-time, taken as UTC when it has no offset, into epoch milliseconds.
     */
    public static long parseDateTime(String value) throws ParserException {
        try {
            try {
                // Tried first, for values that carry an offset.
                return OffsetDateTime.parse(value).toInstant().toEpochMilli();
            } catch (DateTimeParseException e) {
                // Without an offset the value is read as UTC, so the device's time zone never
                // applies.
                return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
            }
        } catch (RuntimeException e) {
            throw new ParserException("Invalid date-time: " + value, e);
        }
    }
}
