/*
 * Turns JSON configuration files into Selenium option objects for each browser, through default
 * methods that any factory implementation inherits. The Chrome and Firefox builders start from
 * empty options and apply preferences, capabilities and start arguments in that order. Each of
 * those steps calls getJsonData, which reads the file named by a Selenium property and picks out
 * the array for one browser; getJsonObjArray and getStringsArray then reshape that array. Internet
 * Explorer and Edge options are built in code without the JSON files.
 */
package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.browser.enums.Browsers;
import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.utils.FileManager;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeOptions;
import org.openqa.selenium.firefox.FirefoxOptions;
import org.openqa.selenium.ie.InternetExplorerOptions;
import org.openqa.selenium.logging.LoggingPreferences;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

public interface IBrowserFactory {

    RemoteWebDriver getBrowserDriver() throws WebDriverException, MalformedURLException;

    default ChromeOptions getChromeOptions() {
        ChromeOptions chromeOptions = new ChromeOptions();
        chromeOptions = setChromePrefs(chromeOptions);
        chromeOptions = setChromeCaps(chromeOptions);
        chromeOptions = setChromeArgs(chromeOptions);
        return chromeOptions;
    }

    default FirefoxOptions getFirefoxOptions() {
        FirefoxOptions firefoxOptions = new FirefoxOptions();
        LoggingPreferences logPreferences = new LoggingPreferences();
        // All six log types are switched off and stored under loggingPrefs before the JSON steps
        // run, so a JSON capability with that same key would replace them.
        logPreferences.enable("browser", Level.OFF);
        logPreferences.enable("client", Level.OFF);
        logPreferences.enable("driver", Level.OFF);
        logPreferences.enable("performance", Level.OFF);
        logPreferences.enable("profiler", Level.OFF);
        logPreferences.enable("server", Level.OFF);
        firefoxOptions.setCapability("loggingPrefs", logPreferences);
        firefoxOptions = setFirefoxPrefs(firefoxOptions);
        firefoxOptions = setFirefoxCaps(firefoxOptions);
        firefoxOptions = setFirefoxArgs(firefoxOptions);
        return firefoxOptions;
    }

    default InternetExplorerOptions getInternetExplorerOptions() {
        DesiredCapabilities capabilities = DesiredCapabilities.internetExplorer();
        // Tells the IE driver to start even when Internet Explorer's Protected Mode zone settings
        // differ.
        capabilities.setCapability("ignoreProtectedModeSettings",true);
        return new InternetExplorerOptions(capabilities);
    }

    default EdgeOptions getEdgeOptions(){
        return new EdgeOptions();
    }

    default JSONObject[] getBrowserOptions(String browser) {
        return this.getJsonObjArray(getJsonData(browser, "co.uk.talmeno.framework.browser.options.file", "loc.browser.config.setting"));
    }

    default JSONObject[] getBrowserCaps(String browser) {
        return this.getJsonObjArray(getJsonData(browser, "co.uk.talmeno.framework.browser.caps.file", "loc.browser.caps.setting"));

    }

    default String[] getBrowserStartArguments(String browser) {
        return this.getStringsArray(getJsonData(browser, "co.uk.talmeno.framework.browser.arguments.file", "loc.browser.arguments.setting"));
    }

    default ChromeOptions setChromePrefs(ChromeOptions options) {
        HashMap<String, Object> chromePrefs = new HashMap<>();

        // Each JSON entry is an object whose first key, from keys().next(), names a Chrome
        // preference, so an entry should hold one key. The download directory value is first
        // converted with FileManager.getAbsolutePath, and all entries are passed to Chrome as the
        // prefs experimental option.
        for (JSONObject jsonObj : getBrowserOptions(Browsers.CHROME.toString().toLowerCase())) {
            String key = jsonObj.keys().next();
            if (key.equals("download.default_directory")) {
                chromePrefs.put(key, FileManager.getAbsolutePath(jsonObj.get(key).toString()));
            } else {
                chromePrefs.put(key, jsonObj.get(key));
            }
        }

        return options.setExperimentalOption("prefs", chromePrefs);
    }

    default ChromeOptions setChromeCaps(ChromeOptions options) {
        for (JSONObject jsonObj : getBrowserCaps(Browsers.CHROME.toString().toLowerCase())) {
            String key = jsonObj.keys().next();
            options.setCapability(key, jsonObj.get(key));
        }
        return options;
    }

    default ChromeOptions setChromeArgs(ChromeOptions options) {
        // Each string in the arguments array is added as a command-line switch, in file order.
        for (String arg : getBrowserStartArguments(Browsers.CHROME.toString().toLowerCase())) {
            options.addArguments(arg);
        }
        return options;
    }

    default FirefoxOptions setFirefoxPrefs(FirefoxOptions options) {
        for (JSONObject jsonObj : getBrowserOptions(Browsers.FIREFOX.toString().toLowerCase())) {
            String key = jsonObj.keys().next();
            // The download directory must be a JSON string, because the cast throws
            // ClassCastException otherwise.
            if (key.equals("browser.download.dir")) {
                options.addPreference(key, FileManager.getAbsolutePath((String) jsonObj.get(key)));
            } else {
                // Only Integer, Boolean and String values become Firefox preferences; an entry of
                // any other JSON type is skipped without warning.
                if (jsonObj.get(key) instanceof Integer) {
                    options.addPreference(key, ((Integer) jsonObj.get(key)).intValue());
                }

                if (jsonObj.get(key) instanceof Boolean) {
                    options.addPreference(key, ((Boolean) jsonObj.get(key)).booleanValue());
                }

                if (jsonObj.get(key) instanceof String) {
                    options.addPreference(key, (String) jsonObj.get(key));
                }
            }
        }

        return options;
    }

    default FirefoxOptions setFirefoxCaps(FirefoxOptions options) {
        for (JSONObject jsonObj : getBrowserCaps(Browsers.FIREFOX.toString().toLowerCase())) {
            String key = jsonObj.keys().next();
            options.setCapability(key, jsonObj.get(key));
        }
        return options;
    }

    default FirefoxOptions setFirefoxArgs(FirefoxOptions options) {
        for (String arg : getBrowserStartArguments(Browsers.FIREFOX.toString().toLowerCase())) {
            options.addArguments(arg);
        }
        return options;
    }

    default JSONArray getJsonData(String browser, String fileName, String loggerMsg) {
        PropertiesResourceManager localManager = new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty());
        // The file path is the working directory with the property value appended directly, so
        // that value needs to start with a path separator. The named browser key, for example
        // chrome, must exist in the top-level object, or getJSONArray throws JSONException.
        JSONObject jobj = new JSONObject(FileManager.readFileToString(new File("").getAbsolutePath() + localManager.getProperty(fileName)));
        Logger.getInstance().info(String.format(Logger.getLoc(loggerMsg), Paths.get(new File("").getAbsolutePath(), localManager.getProperty(fileName))));
        // The array is copied by re-parsing its text. The properties file and the JSON file are
        // read again on every call, once per preference, capability and argument step.
        return new JSONArray(jobj.getJSONArray(browser).toString());
    }

    default JSONObject[] getJsonObjArray(JSONArray jarr) {
        JSONObject[] jsonObjArray = new JSONObject[jarr.length()];
        for (int i = 0; i < jarr.length(); ++i) {
            // getJSONObject throws JSONException if an element isn't an object; an empty array
            // yields an empty result, so that step adds nothing.
            jsonObjArray[i] = jarr.getJSONObject(i);
        }
        return jsonObjArray;
    }

    default String[] getStringsArray(JSONArray jarr) {
        String[] argsArray = new String[jarr.length()];
        for (int i = 0; i < jarr.length(); ++i) {
            // Non-string elements are turned into text with toString, so numbers or booleans still
            // become arguments.
            argsArray[i] = jarr.get(i).toString();
        }
        return argsArray;
    }
}
