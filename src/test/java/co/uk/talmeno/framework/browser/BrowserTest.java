/*
 * Exercises the static Browser API against the local test page: start-up settings, navigation,
 * alerts, scripts, screenshots and quit. The browser lives across test methods. Before each
 * method, openPage either reloads the page or starts a new browser, because quitEndsTheBrowser
 * closes the browser and test order is not fixed. The class quits the browser at the end.
 */
package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.TestPage;
import co.uk.talmeno.framework.browser.enums.AlertActions;
import co.uk.talmeno.framework.browser.enums.JavaScript;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.chrome.ChromeDriver;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

public class BrowserTest {

    @BeforeMethod
    public void openPage() {
        // A live browser is reused, so no new driver start is needed for every method. A dead one
        // is replaced with setUpDriver.
        if (Browser.isBrowserAlive()) Browser.setUrl(TestPage.URL);
        else Browser.setUpDriver(TestPage.URL);
    }

    @AfterClass(alwaysRun = true)
    public void tearDown() {
        Browser.quit();
    }

    @Test
    public void startsLocalChromeFromTheSettings() {
        assertTrue(Browser.getDriver() instanceof ChromeDriver);
        // acceptInsecureCerts is expected to come through as true from the settings.
        assertEquals(Browser.getDriver().getCapabilities().getCapability("acceptInsecureCerts"), true);
        assertEquals(Browser.getCurrentUrl(), TestPage.URL);
    }

    @Test
    public void navigatesBackAndRefreshes() {
        Browser.setUrl(TestPage.URL + "?next");
        Browser.backPage();
        assertEquals(Browser.getCurrentUrl(), TestPage.URL);
        // The title changed by the script is expected back as "Test page" after the reload, which
        // shows that the page really reloaded.
        Browser.executeScript("document.title = 'changed';");
        Browser.refreshPage();
        Browser.waitForPageToLoad();
        assertEquals(Browser.getDriver().getTitle(), "Test page");
    }

    @Test
    public void refreshesWithAnAlertAcceptedOrDeclined() {
        for (AlertActions action : AlertActions.values()) {
            // The test expects the page to raise an alert on reload when this sessionStorage flag
            // is set. It then expects #result to show the name of the action taken, ACCEPT or the
            // other value.
            Browser.executeScript("sessionStorage.setItem('alert', '1');");
            Browser.refreshPageWithAlert(action);
            assertEquals(Browser.getDriver().findElement(By.id("result")).getText(), action.name());
        }
        // This refresh has no flag set before it, so no alert is expected and refreshPageWithAlert
        // is expected to throw NoAlertPresentException.
        expectThrows(NoAlertPresentException.class, () -> Browser.refreshPageWithAlert(AlertActions.ACCEPT));
    }

    @Test
    public void runsJavaScriptFromAStringAConstantAndAFile() throws Exception {
        // WebDriver returns whole JavaScript numbers as Long, so 41 + 1 comes back as 42L, not as
        // Integer 42.
        assertEquals(Browser.executeScript("return arguments[0] + 1;", 41), 42L);
        assertEquals(Browser.executeScript(JavaScript.GET_COMBOBOX_TEXT, Browser.getDriver().findElement(By.id("colour"))), "Red");
        File script = File.createTempFile("script", ".js");
        // The script file is written as UTF-8, and executeScript(File) is expected to run its text
        // and return the page title.
        Files.write(script.toPath(), "return document.title;".getBytes(StandardCharsets.UTF_8));
        assertEquals(Browser.executeScript(script), "Test page");
    }

    @Test
    public void makesScreenshots() {
        File screenshot = new File(Browser.makeScreen("BrowserTest"));
        assertTrue(screenshot.isFile());
        // Screenshots are expected under the absolute path of
        // target/surefire-reports/html/Screenshots.
        assertTrue(screenshot.getPath().contains(new File("target/surefire-reports/html/Screenshots").getAbsolutePath()));
        // These are the first four bytes of the PNG file signature, so the screenshot bytes must
        // be PNG data.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        assertEquals(Arrays.copyOf(Browser.getScreenshotBytes(), 4), png);
    }

    @Test
    public void quitEndsTheBrowser() {
        assertTrue(Browser.isBrowserAlive());
        Browser.quit();
        assertFalse(Browser.isBrowserAlive());
    }
}
