package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.Attributes;
import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;

/**
 * Represents text field (input)
 * Can be used in the locators list.
 */
public class TextBox extends BaseElement {

    /**
     * These messages are resolved once when the class loads and are shared by all text boxes.
     */
    private static final String LOG_TYPING = Logger.getLoc("loc.text.typing");
    private static final String LOG_CLEARING = Logger.getLoc("loc.text.clearing");
    private static final String LOG_SENDING_KEYS = Logger.getLoc("loc.text.sending.keys");

    /**
     * Initialize a new textfield with one attribute.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */

    public TextBox(By locator, String name) {
        super(locator, name);
    }

    /**
     * Initialize a new textfield with two attributes.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    public TextBox(By locator, String name, ElementState state) {
        super(locator, name, state);
    }

    /**
     * @return TextField type
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.text.field");
    }

    /**
     * Type a value in the textfield.
     *
     * @param value - the value to type.
     */
    public void type(String value) {
        assertIsPresent();
        // The typed value is written to the log in full.
        info(String.format(LOG_TYPING, value));
        getJsActions().highlightElement();

        // sendKeys appends to any existing content; use clearAndType to replace it.
        element.sendKeys(value);
    }

    /**
     * Sending the simulated keystrokes for the text field. If you need to send several keys at the same time,
     * enter the value you want in the brackets, separated by a comma.
     * This is necessary for browsers that do not accept all the keys at the same time.
     * This method must be called for each key to be pressed or released.
     * <i>Example: sendKeys(Keys.CONTROL); sendKeys(Keys.HOME);</i>
     * <p>
     * More keys variable values:
     * <ul>
     * <li>{@link Keys#CONTROL}  Left Control Key.</li>
     * <li>{@link Keys#ALT}  Right Alt key.</li>
     * <li>{@link Keys#COMMAND} Left Command (aka META** on Windows) Key for OS X users.</li>
     * <li>{@link Keys#ENTER} Enter key.</li>
     * <li>{@link Keys#TAB} Tab key.</li>
     * <li>{@link Keys#HOME} Home key.</li>
     * <li>~ etc</li>
     * </ul>
     *
     * @param keys that should be simulated.
     */
    @Override
    public void sendKeys(Keys keys) {
        assertIsPresent();
        // Keys are sent on their own, without the highlight that type applies.
        info(String.format(LOG_SENDING_KEYS, keys.toString()));

        element.sendKeys(keys);
    }

    /**
     * Clear the value in the TextField and type a new value.
     *
     * @param value is the value ti type.
     */
    public void clearAndType(String value) {
        assertIsPresent();
        getJsActions().highlightElement();
        info(LOG_CLEARING);
        // The field is cleared before typing; type then asserts presence and highlights the
        // element a second time.
        element.clear();
        type(value);
    }

    /**
     * If this current element is a form, or an element within a form, then this will be submitted to the remote server.
     * If this causes the current page to change, then this method will block until the new page is loaded.
     */
    public void submit() {
        // No presence assertion is made, so an absent element fails inside Selenium rather than
        // through assertIsPresent.
        element.submit();
    }

    public void mouseUp() {
        // Only releases the mouse at the element's coordinates; no matching press is made here.
        Browser.getDriver().getMouse().mouseUp(element.getCoordinates());
    }

    /**
     * Get the value of element.
     * @return the value of element.
     */
    public String getValue() {
        assertIsPresent();
        return element.getAttribute(Attributes.VALUE.toString());
    }

    /**
     * @see BaseElement#focus
     */
    @Override
    public void focus() {
        // Focus is moved by sending an empty string to a freshly located element rather than to
        // the cached one.
        Browser.getDriver().findElement(locator).sendKeys("");
    }
}
