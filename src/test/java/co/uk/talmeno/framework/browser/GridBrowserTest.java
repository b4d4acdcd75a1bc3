package co.uk.talmeno.framework.browser;

import co.uk.talmeno.framework.TestPage;

import java.net.URL;

import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.remote.RemoteWebDriver;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;

/**
 * Runs in the Surefire execution "grid", which sets useGrid=true and hub to a local port where
 * this test starts a chromedriver.
 */
public class GridBrowserTest {

    private ChromeDriverService hub;

    @BeforeClass
    public void startHub() throws Exception {
        hub = new ChromeDriverService.Builder().usingPort(new URL(System.getProperty("hub")).getPort()).build();
        hub.start();
    }

    @AfterClass(alwaysRun = true)
    public void stopHub() {
        Browser.quit();
        hub.stop();
    }

    @Test
    public void startsARemoteBrowserOnTheHub() {
        Browser.setUpDriver(TestPage.URL);
        assertEquals(Browser.getDriver().getClass(), RemoteWebDriver.class);
        assertEquals(Browser.getCurrentUrl(), TestPage.URL);
    }
}
