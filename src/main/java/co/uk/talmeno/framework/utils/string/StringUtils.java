/*
 * Cleans and generates test strings. The removal and space-insertion helpers log the input and
 * then hand their regex patterns to replacement, which applies them one after another. The
 * random-text helpers build strings from characters picked out of a fixed alphabet.
 */
package co.uk.talmeno.framework.utils.string;

import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.utils.DigitUtils;

public class StringUtils {

    private static final int TEST_TEXT_LENGTH = 10;

    private static Logger logger = Logger.getInstance();

    private StringUtils() {

    }

    public static String removeAllNewLineDelimiters(String input) {
        logger.info(String.format("Removing all new line delimiters from text '%s'", input));
        // Each carriage return and line feed is removed on its own, so both CRLF and lone LF
        // endings disappear.
        return input.replaceAll("[\r\n]", StringConstants.EMPTY);
    }

    public static String removeCharByPattern(String input, String... patterns) {
        logger.info(String.format("Removing symbols in text '%s' by patterns", input));
        return replacement(input, StringConstants.EMPTY, patterns);
    }

    public static String insertSpaceByPattern(String input, String... patterns) {
        logger.info(String.format("Replacing symbols in text '%s' by patterns to spaces", input));
        return replacement(input, StringConstants.SPACE, patterns);
    }

    /**
     * This behaves exactly like removeCharByPattern, since both delete every match of each
     * pattern.
     */
    public static String removeAllPatterns(String input, String... patterns) {
        logger.info(String.format("Removing symbols in text '%s' by pattern", input));
        return replacement(input, StringConstants.EMPTY, patterns);
    }

    public static String generateRandomText(int size) {
        String generateFrom = "abcdefghijklmopurstuvwxyz1234567890";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // One random index is drawn per character, with the range 0 to length - 1 passed as
            // the bounds.
            text.append(generateFrom.charAt(DigitUtils.generateRandomNumber(0, generateFrom.length() - 1)));
        }
        return text.toString();
    }

    public static String generateRandomText() {
        // With no size given, the text is 10 characters long.
        return generateRandomText(TEST_TEXT_LENGTH);
    }

    /**
     * Patterns are applied in order, each to the previous output. With no patterns, the loop
     * leaves the input unchanged.
     */
    private static String replacement(String input, String replaceWith, String... patterns) {
        // A fatal log does not stop execution, so the method still runs and returns.
        if (patterns.length == 0) {
            logger.fatal(String.format("You passed no patterns to replace with %s in text \"%s\"", replaceWith, input));
        }
        String output = input;
        for (String s : patterns) {
            // Each pattern is read as a regex, and replaceWith as a replacement string. Here
            // replaceWith is only ever empty or a single space.
            output = output.replaceAll(s, replaceWith);
        }
        return output;
    }

}
