/*
 * Builds the WebDriver that Browser stores for each thread, choosing between a Selenium Grid
 * session and a local driver from the Selenium properties. The browser name and the grid flag are
 * read once when the class loads. The option builders inherited from IBrowserFactory supply the
 * Chrome, Firefox, IE and Edge settings. setRemoteDriver or the local branch fills the driver
 * field that getBrowserDriver returns.
 */
package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.browser.enums.Browsers;
import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;

import io.github.bonigarcia.wdm.ChromeDriverManager;
import io.github.bonigarcia.wdm.EdgeDriverManager;
import io.github.bonigarcia.wdm.FirefoxDriverManager;
import io.github.bonigarcia.wdm.InternetExplorerDriverManager;

import java.net.MalformedURLException;
import java.net.URL;

import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

import static co.uk.talmeno.framework.logger.Logger.getLoc;

/**
 *
 * This class is intended to receive values from storage and then build and return the worker driver instance.
 *
 */
public class BrowserFactory implements IBrowserFactory {

    private static final PropertiesResourceManager props = new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty());
    /**
     * The configured name, or the default when unset, is upper-cased and matched to Browsers. A
     * name with no matching constant makes Browsers.valueOf throw during class initialisation, so
     * the factory cannot be loaded at all.
     */
    private static final Browsers browserName = Browsers.valueOf(props.getProperty(Properties.BROWSER_PROP.getProperty(), Properties.BROWSER_BY_DEFAULT.getProperty()).toUpperCase());
    /**
     * parseBoolean yields true only for the text true in any letter case; a missing or other value
     * selects the local branch.
     */
    private static final boolean USE_GRID = Boolean.parseBoolean(props.getProperty(Properties.USE_GRID_PROP.getProperty()));
    /**
     * Filled by whichever branch getBrowserDriver takes. Browser creates a fresh factory for each
     * setDriver, so each call builds a new driver.
     */
    private RemoteWebDriver driver;
    private static Logger logger = Logger.getInstance();

    @Override
    public RemoteWebDriver getBrowserDriver() {
        // The grid branch accepts CHROME, FIREFOX, IEXPLORER and SAFARI, and the local branch
        // accepts CHROME, FIREFOX, IEXPLORER and EDGE. Any other browser in a branch is logged and
        // ends in WebDriverException.
        if (USE_GRID) {
            DesiredCapabilities caps = null;
            switch (browserName) {
                case CHROME:
                    caps = DesiredCapabilities.chrome();
                    caps.setCapability("goog:chromeOptions", getChromeOptions());
                    setRemoteDriver(caps);
                    break;
                case FIREFOX:
                    caps = DesiredCapabilities.firefox();
                    caps.setCapability("moz:firefoxOptions", getFirefoxOptions());
                    setRemoteDriver(caps);
                    break;
                case IEXPLORER:
                    caps = DesiredCapabilities.internetExplorer();
                    caps.setCapability("se:ieOptions", getInternetExplorerOptions());
                    setRemoteDriver(caps);
                    break;
                case SAFARI:
                    caps = DesiredCapabilities.safari();
                    setRemoteDriver(caps);
                    break;
                default:
                    logger.fatal(getLoc("loc.browser.name.wrong"), new WebDriverException());
                    throw new WebDriverException();
            }
        } else {
            switch (browserName) {
                case CHROME:
                    // WebDriverManager's setup prepares the matching driver binary for the local
                    // browser before the driver object is created.
                    ChromeDriverManager.getInstance().setup();
                    driver = new ChromeDriver(getChromeOptions());
                    break;
                case FIREFOX:
                    FirefoxDriverManager.getInstance().setup();
                    driver = new FirefoxDriver(getFirefoxOptions());
                    break;
                case IEXPLORER:
                    InternetExplorerDriverManager.getInstance().setup();
                    driver = new InternetExplorerDriver(getInternetExplorerOptions());
                    break;
                case EDGE:
                    EdgeDriverManager.getInstance().setup();
                    driver = new EdgeDriver(getEdgeOptions());
                    break;
                default:
                    logger.fatal(getLoc("loc.browser.name.wrong"), new WebDriverException());
                    throw new WebDriverException();
            }
        }
        logger.info(String.format(getLoc("loc.browser.ready"), browserName.toString()));
        return driver;
    }

    private void setRemoteDriver(DesiredCapabilities capabilities) {
        logger.info(getLoc("loc.browser.grid"));
        try {
            // The grid address comes from GRID_URL_PROP; a URL that can't be parsed stops the
            // whole JVM with status 1 instead of throwing.
            driver = new RemoteWebDriver(new URL(props.getProperty(Properties.GRID_URL_PROP.getProperty())), capabilities);
        } catch (MalformedURLException exception) {
            logger.fatal(getLoc("loc.browser.grid.fail"), exception);
            System.exit(1);
        }
    }

}
