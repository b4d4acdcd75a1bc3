/*
 * Format templates for regexes that capture a named JSON field's text or number.
 */
package co.uk.talmeno.framework.utils.json;

public class JsonPatterns {
    public static final String PATTERN_JSON_TEXT_VALUE = "\"%s\":\"([\\w\\.\\/?:\\(\\)=&_;\\[\\],~!@#№^`\\-%%]+)\"";
    public static final String PATTERN_JSON_NUMERIC_VALUE = "\"%s\":([\\d\\.]+)";
}
