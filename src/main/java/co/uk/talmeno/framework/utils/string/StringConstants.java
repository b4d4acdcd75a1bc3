/*
 * Shared literal strings, plus a two-argument format template for expected-versus-contains
 * messages.
 */
package co.uk.talmeno.framework.utils.string;

public class StringConstants {
    public static final String EMPTY = "";
    public static final String DASH = "-";
    public static final String SLASH = "/";
    public static final String COMMA = ",";
    public static final String POUND = "£";
    public static final String SPACE = " ";
    public static final String DOT = ".";
    public static final String SQR_RBRCK = "]";
    public static final String ASTERISK = "*";
    public static final String UNDERSCORE = "_";
    public static final String EQUAL = "=";
    /**
     * String.format fills the first %s with the expected value and the second with the text it
     * must contain.
     */
    public static final String TMP_EXPECTED_ACTUAL_RESULTS = "Expected value: \"%s\", must contain: \"%s\"";
}
