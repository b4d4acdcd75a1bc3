package co.uk.talmeno.framework.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Regular expression helpers
 */
public class RegexMatcher {

    private RegexMatcher() {
    }

    /**
     * Returns a group of the first match
     *
     * @param text the text to search
     * @param regex the regular expression
     * @param group the group number
     * @return that group of the first match, or null when nothing matches
     */
    public static String regexGetMatchGroup(String text, String regex, int group) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(group) : null;
    }
}
