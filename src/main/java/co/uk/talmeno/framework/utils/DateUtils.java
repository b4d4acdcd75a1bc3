package co.uk.talmeno.framework.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date helpers
 */
public class DateUtils {

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss-SSS");

    private DateUtils() {
    }

    /**
     * Returns the current time in a form that is safe in a file name
     *
     * @return e.g. 2026-12-17_22-44-20-123
     */
    public static String getTimestamp() {
        return LocalDateTime.now().format(TIMESTAMP);
    }
}
