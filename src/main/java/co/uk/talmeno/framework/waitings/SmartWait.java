package co.uk.talmeno.framework.waitings;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;

import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Waits on the current thread's driver
 */
public class SmartWait {

    private static final long POLL_INTERVAL_MILLISECONDS = Long.parseLong(new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty())
            .getProperty(Properties.POLLINTERVAL_MILLISECONDS_PROP.getProperty()));

    private SmartWait() {
    }

    /**
     * Polls a condition every pollintervalMilliseconds until it holds
     *
     * @param condition the condition
     * @param seconds how long to wait
     * @return true when the condition held in time, false on timeout
     */
    public static boolean waitForTrue(ExpectedCondition<Boolean> condition, long seconds) {
        try {
            return new WebDriverWait(Browser.getDriver(), seconds, POLL_INTERVAL_MILLISECONDS)
                    .ignoring(StaleElementReferenceException.class).until(condition);
        } catch (TimeoutException e) {
            return false;
        }
    }
}
