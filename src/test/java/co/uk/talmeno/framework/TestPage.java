package co.uk.talmeno.framework;

import java.nio.file.Paths;

/**
 * The page that the browser tests open.
 */
public final class TestPage {

    public static final String URL = Paths.get("src/test/resources/pages/page.html").toAbsolutePath().toUri().toString();

    private TestPage() {
    }
}
