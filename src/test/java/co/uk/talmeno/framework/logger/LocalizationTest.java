/*
 * Collects every distinct quoted literal beginning with "loc." from the files under src/main/java
 * and checks that Logger.getLoc turns each into a real message. A result that is empty or still
 * starts with "loc." fails the test.
 */
package co.uk.talmeno.framework.logger;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.testng.annotations.Test;

import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

public class LocalizationTest {

    @Test
    public void everyKeyInTheSourcesHasAMessage() throws Exception {
        // Group 1 captures the key without its quotes, so the source text "loc.user.name" yields
        // loc.user.name.
        Pattern key = Pattern.compile("\"(loc\\.[\\w.]+)\"");
        Set<String> keys = new TreeSet<>();
        // The path is relative, so it resolves against the working directory the tests run in.
        try (Stream<Path> sources = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) sources.filter(Files::isRegularFile)::iterator) {
                Matcher matcher = key.matcher(Files.readString(file));
                while (matcher.find()) keys.add(matcher.group(1));
            }
        }
        // Fewer than 41 keys fails here. This catches a scan that found almost nothing, and the
        // message lists what was found.
        assertTrue(keys.size() > 40, keys.toString());
        for (String each : keys) {
            String message = Logger.getLoc(each);
            // Passing each as the message names the failing key.
            assertFalse(message.isEmpty() || message.startsWith("loc."), each);
        }
    }
}
