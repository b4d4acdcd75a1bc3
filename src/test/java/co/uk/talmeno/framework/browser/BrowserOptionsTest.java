/*
 * Checks the Chrome and Firefox options that BrowserFactory builds from its JSON files, and that a
 * browser name missing from those files fails. It also checks that a system property wins over
 * selenium.properties. Each options object is read through asMap, where the browser settings sit
 * under the keys goog:chromeOptions and moz:firefoxOptions. Inside those are the prefs map and the
 * args list.
 */
package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

/**
 * Browser options built from the JSON files, and the settings they rest on.
 */
public class BrowserOptionsTest {

    private final BrowserFactory factory = new BrowserFactory();

    @Test
    @SuppressWarnings("unchecked")
    public void chromeOptionsHoldThePrefsCapsAndArguments() {
        Map<String, Object> options = factory.getChromeOptions().asMap();
        Map<String, Object> chrome = (Map<String, Object>) options.get("goog:chromeOptions");
        Map<String, Object> prefs = (Map<String, Object>) chrome.get("prefs");
        // The download directory is expected as the absolute path of target/downloads, so the
        // relative setting is resolved against the working directory.
        assertEquals(prefs.get("download.default_directory"), new File("target/downloads").getAbsolutePath());
        assertEquals(prefs.get("download.prompt_for_download"), false);
        assertEquals(options.get("acceptInsecureCerts"), true);
        assertTrue(((List<String>) chrome.get("args")).containsAll(List.of("--headless", "--no-sandbox")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firefoxPrefsKeepTheirTypes() {
        Map<String, Object> options = factory.getFirefoxOptions().asMap();
        Map<String, Object> firefox = (Map<String, Object>) options.get("moz:firefoxOptions");
        Map<String, Object> prefs = (Map<String, Object>) firefox.get("prefs");
        // folderList is compared with Integer 2 and useDownloadDir with Boolean true, so the prefs
        // keep their JSON types and are not turned into strings.
        assertEquals(prefs.get("browser.download.folderList"), 2);
        assertEquals(prefs.get("browser.download.useDownloadDir"), true);
        assertEquals(prefs.get("browser.helperApps.neverAsk.saveToDisk"), "application/octet-stream");
        assertEquals(prefs.get("browser.download.dir"), new File("target/downloads").getAbsolutePath());
        assertEquals(firefox.get("args"), List.of("-headless"));
        assertEquals(options.get("acceptInsecureCerts"), true);
    }

    @Test
    public void aBrowserMissingFromTheFilesFails() {
        // Asking for caps of a name that is not in the files is expected to throw JSONException
        // rather than return empty caps.
        expectThrows(JSONException.class, () -> factory.getBrowserCaps("safari"));
    }

    @Test
    public void aSystemPropertyOverridesTheFile() {
        String key = Properties.NULL_TIMEOUT_PROP.getProperty();
        PropertiesResourceManager props = new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty());
        // The file holds "0". PropertiesResourceManager passes that value to System.getProperty
        // only as its default, so setting "7" as a system property makes getProperty return "7".
        assertEquals(props.getProperty(key), "0");
        System.setProperty(key, "7");
        try {
            assertEquals(props.getProperty(key), "7");
        } finally {
            // Cleared in finally so the override can't leak into other tests running in the same
            // JVM.
            System.clearProperty(key);
        }
    }
}
