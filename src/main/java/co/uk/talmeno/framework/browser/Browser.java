/*
 * Keeps one RemoteWebDriver per thread and wraps common browser actions around it, logging each
 * step through localized messages. setUpDriver or setDriver must run first on a thread, because
 * every other driver call goes through getDriver, which returns null until then. BrowserFactory
 * builds the driver from the Selenium properties. quit clears the slot so isBrowserAlive turns
 * false, which SoftAssert checks before asking makeScreen for a screenshot. Timeouts, the
 * page-load wait and screenshots all take their settings from the same properties file, loaded
 * once when the class initialises.
 */
package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.browser.enums.AlertActions;
import co.uk.talmeno.framework.browser.enums.Coding;
import co.uk.talmeno.framework.browser.enums.JavaScript;
import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.utils.DateUtils;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;
import co.uk.talmeno.framework.waitings.SmartWait;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.openqa.selenium.Alert;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.openqa.selenium.support.ui.ExpectedCondition;

import static co.uk.talmeno.framework.logger.Logger.getLoc;

public class Browser {

    private static final String FILE_NAME_PATTERN = "%s-%s";
    private static final String SCREENSHOT_PATH_PATTERN = "target/surefire-reports/html/Screenshots/%s.png";
    private static final int INVOKER_CLASS_INDEX_IN_STACKTRACE = 2;
    private static final Logger logger = Logger.getInstance();
    private static final PropertiesResourceManager props = new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty());
    /**
     * Read once at class load as text and parsed with Long.parseLong in waitForPageToLoad, so a
     * missing or non-numeric value only fails when that wait is first used.
     */
    private static String timeoutForCondition = props.getProperty(Properties.DEFAULT_CONDITION_SECONDS_PROP.getProperty());
    /**
     * Each thread gets its own driver. A thread started after setDriver copies its parent's driver
     * reference at creation, and later set calls in either thread don't affect the other.
     */
    private static InheritableThreadLocal<RemoteWebDriver> webDriver = new InheritableThreadLocal<>();

    /**
     * Throws even when reached through reflection, so the class is only usable through its static
     * methods.
     */
    private Browser() {
        throw new IllegalStateException("All methods are static in this 'Browser' class, class instance is not required");
    }

    public static RemoteWebDriver getDriver() {
        return webDriver.get();
    }

    /**
     * Creates a driver with BrowserFactory and stores it for the current thread
     */
    public static void setDriver() {
        logger.info(getLoc("loc.browser.setting"));
        BrowserFactory browserFactory = new BrowserFactory();
        // A new factory is built per call, and the driver it returns replaces whatever driver was
        // stored for this thread.
        webDriver.set(browserFactory.getBrowserDriver());
    }

    public static void backPage(){
        logger.info(getLoc("loc.browser.back"));
        getDriver().navigate().back();
    }

    public static void driverMaximize() {
        logger.info(getLoc("loc.browser.maximize"));
        getDriver().manage().window().maximize();
    }

    public static String getCurrentUrl() {
        logger.info(getLoc("loc.browser.getUrl"));
        return getDriver().getCurrentUrl();
    }

    public static void refreshPage() {
        logger.info(getLoc("loc.browser.refresh"));
        getDriver().navigate().refresh();
    }

    /**
     * Refreshes first and then expects the page to raise an alert; any action other than ACCEPT
     * dismisses it. If no alert is present, the NoAlertPresentException is logged and rethrown to
     * the caller.
     */
    public static void refreshPageWithAlert(AlertActions alertAction){
        refreshPage();
        try {
            Alert alert = getDriver().switchTo().alert();
            if (alertAction.equals(AlertActions.ACCEPT))
                alert.accept();
            else alert.dismiss();
        } catch (NoAlertPresentException exception) {
            logger.fatal(getLoc("loc.browser.refresh.fail"), exception);
            throw exception;
        }
    }

    public static void setUrl(String url) {
        logger.info(String.format(getLoc("loc.browser.navigate"), url));
        getDriver().navigate().to(url);
    }

    /**
     * Sets the page load timeout
     *
     * @param timeout Long timeout in seconds
     */
    public static void setPageLoadTimeOuts(Long timeout) {
        getDriver().manage().timeouts().pageLoadTimeout(timeout, TimeUnit.SECONDS);
    }

    public static void setImplicitWaitTimeOuts(Long timeout) {
        getDriver().manage().timeouts().implicitlyWait(timeout, TimeUnit.SECONDS);
    }

    public static void setScriptTimeout(Long timeout) {
        getDriver().manage().timeouts().setScriptTimeout(timeout, TimeUnit.SECONDS);
    }

    /**
     * Order matters: the driver must exist before the three timeouts are applied, and the window
     * is maximised before the start URL loads. Each timeout property is parsed with Long.valueOf,
     * so a missing or non-numeric value throws NumberFormatException before any navigation.
     */
    public static void setUpDriver(String startUrl) {
        setDriver();
        setImplicitWaitTimeOuts(Long.valueOf(props.getProperty(Properties.NULL_TIMEOUT_PROP.getProperty())));
        setPageLoadTimeOuts(Long.valueOf(props.getProperty(Properties.LOAD_PAGE_SECONDS_PROP.getProperty())));
        setScriptTimeout(Long.valueOf(props.getProperty(Properties.LOAD_STANDARD_SECONDS_PROP.getProperty())));
        driverMaximize();
        setUrl(startUrl);
    }

    public static void quit() {
        logger.info(getLoc("loc.browser.driver.quit"));
        if (getDriver() != null) {
            getDriver().quit();
            // Clearing the slot makes isBrowserAlive false and lets a later setDriver start fresh;
            // calling quit again only writes the log line.
            webDriver.set(null);
        }
    }

    public static boolean isBrowserAlive() {
        return getDriver() != null;
    }

    public static String getTimeoutForCondition(){
        return timeoutForCondition;
    }

    /**
     * Waits for a page to load
     */
    public static void waitForPageToLoad() {
        // Drivers without JavaScript support count as loaded at once. The script yields true when
        // document.readyState is 'complete' or when the document has no readyState at all; any
        // result that isn't a Boolean true keeps the wait polling.
        ExpectedCondition<Boolean> condition = d -> {
            if (!(d instanceof JavascriptExecutor)) return true;
            Object result = ((JavascriptExecutor) d).executeScript("return document['readyState'] ? 'complete' == document.readyState : true");
            return result != null && result instanceof Boolean && (Boolean) result;
        };
        boolean isLoaded = SmartWait.waitForTrue(condition, Long.parseLong(getTimeoutForCondition()));
        // A timeout only logs a warning, so callers carry on with a page that may still be
        // loading.
        if (!isLoaded) logger.warn(getLoc("loc.browser.page.timeout"));
    }

    public static byte[] getScreenshotBytes() {
        return getDriver().getScreenshotAs(OutputType.BYTES);
    }

    /**
     * Make screenshot and put it to target/surefire-reports/html/Screenshots
     * The name of screenshot: current timestamp and invoker class name
     * Returns the absolute path of the screenshot or null if copying failed
     */
    public static String makeScreen(String className) {
        // For timestamp T and class a.b.Test, the file lands at
        // target/surefire-reports/html/Screenshots/T-a.b.Test.png, relative to the working
        // directory.
        String timestamp = DateUtils.getTimestamp();
        String fileName = String.format(FILE_NAME_PATTERN, timestamp, className);
        String screenshotPath = String.format(SCREENSHOT_PATH_PATTERN, fileName);
        try {
            FileUtils.copyFile(getDriver().getScreenshotAs(OutputType.FILE), new File(screenshotPath));
            logger.info(String.format("Screenshot is made and put in file: %s", fileName));
            return new File(screenshotPath).getAbsolutePath();

        } catch (IOException e) {
            // A failed copy is logged and null is returned, so an IOException while copying
            // doesn't propagate to the caller.
            logger.fatal("Error occured during copying of screenshot", e);
        }
        return null;
    }

    /**
     * Executes JavaScript
     *
     * @param script  Script string
     * @param arguments Arguments for scripts
     */
    public static Object executeScript(String script, Object... arguments) {
        return getDriver().executeScript(script, arguments);
    }

    /**
     * Executes JavaScript
     *
     * @param scriptName  Script name
     * @param args Arguments for scripts
     */
    public static Object executeScript(JavaScript scriptName, Object... args){
        return executeScript(scriptName.getScript(), args);
    }

    /**
     * Execute JavaScript from file
     *
     * @param file File with js
     * @param arguments Arguments for script
     * @throws IOException error at file reading
     */
    public static Object executeScript(File file, Object... arguments) throws IOException{
        // The file is read whole as text with the encoding named by Coding.UTF and passed as the
        // script body; read errors surface as IOException.
        return getDriver().executeScript(IOUtils.toString(file.toURI(), Coding.UTF.toString()), arguments);
    }
}
