package co.uk.talmeno.framework.elements.base;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.PopularClassNames;
import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.waitings.SmartWait;

import java.util.Arrays;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.remote.RemoteWebElement;
import org.testng.Assert;

/**
 * Base of all elements: a locator, a name for the log and the state the element is looked for in.
 */
public abstract class BaseElement {

    protected final By locator;
    protected RemoteWebElement element;
    protected final Logger logger = Logger.getInstance();
    private final String name;
    private final ElementState state;

    /**
     * Initialize a new element that is looked for displayed.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */
    protected BaseElement(By locator, String name) {
        this(locator, name, ElementState.DISPLAYED);
    }

    /**
     * Initialize a new element.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    protected BaseElement(By locator, String name, ElementState state) {
        this.locator = locator;
        this.name = name;
        this.state = state;
    }

    /**
     * @return the localized element type for the log
     */
    protected abstract String getElementType();

    /**
     * Finds the element
     *
     * @return the element
     */
    public RemoteWebElement getElement() {
        assertIsPresent();
        return element;
    }

    /**
     * Waits up to defaultConditionSeconds for the element in its state and keeps it; fails when
     * it does not appear.
     */
    public void assertIsPresent() {
        boolean isPresent = SmartWait.waitForTrue(driver -> {
            for (WebElement found : driver.findElements(locator)) {
                if (state == ElementState.EXISTS || found.isDisplayed()) {
                    element = (RemoteWebElement) found;
                    return true;
                }
            }
            return false;
        }, Long.parseLong(Browser.getTimeoutForCondition()));
        if (!isPresent) {
            String message = formatLogMsg(Logger.getLoc("loc.is.absent"));
            logger.fatal(message);
            Assert.fail(message);
        }
    }

    /**
     * Prefixes a message with the element type and name
     *
     * @param message the message
     * @return the message for the log
     */
    protected String formatLogMsg(String message) {
        return String.format("%1$s '%2$s' :: %3$s", getElementType(), name, message);
    }

    /**
     * Logs a message about this element
     *
     * @param message the message
     */
    protected void info(String message) {
        logger.info(formatLogMsg(message));
    }

    /**
     * @return JavaScript actions on this element
     */
    protected JsActions getJsActions() {
        return new JsActions(this);
    }

    /**
     * Clicks the element
     */
    public void click() {
        assertIsPresent();
        info(Logger.getLoc("loc.clicking"));
        getJsActions().highlightElement();
        element.click();
    }

    /**
     * @return false when the class attribute holds "disabled"
     */
    public boolean isEnabled() {
        return !hasClass(PopularClassNames.DISABLED);
    }

    /**
     * @return false when the class attribute holds "unchecked"
     */
    public boolean isChecked() {
        return !hasClass(PopularClassNames.UNCHECKED);
    }

    /**
     * Sends keys to the element
     *
     * @param keys the keys
     */
    public void sendKeys(Keys keys) {
        getElement().sendKeys(keys);
    }

    /**
     * Moves the focus to the element
     */
    public void focus() {
        Browser.executeScript("arguments[0].focus();", getElement());
    }

    private boolean hasClass(PopularClassNames className) {
        String classes = getElement().getAttribute("class");
        return classes != null && Arrays.asList(classes.split("\\s+")).contains(className.name().toLowerCase());
    }
}
