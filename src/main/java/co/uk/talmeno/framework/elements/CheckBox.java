package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.JavaScript;
import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import java.util.Random;

import org.openqa.selenium.By;

/**
 * Represents checkbox field (checkbox)
 * Can be used in the locators list.
 */
public class CheckBox extends BaseElement {

    /**
     * Initialize a new checkbox with one attribute.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */
    public CheckBox(By locator, String name) {
        super(locator, name);
    }

    /**
     * Initialize a new checkbox with two attributes.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    public CheckBox(By locator, String name, ElementState state) {
        super(locator, name, state);
    }

    /**
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.checkbox");
    }

    /**
     * Set checkbox state to the checked.
     */
    public void check() {
        check(true);
    }

    /**
     * A method in which there is a check and log actions
     *
     * @param state is the state of the checkbox that needs to be set
     */
    private void check(boolean state) {
        assertIsPresent();
        // The requested state is logged even when no click follows because the box already
        // matches.
        logger.info(String.format("%1$s '%2$s'", Logger.getLoc("loc.setting.value"), state));
        // A click only happens when the current state differs from the requested one, so calling
        // check or uncheck twice leaves the box unchanged.
        if (state && !element.isSelected()) {
            logger.info(String.format(Logger.getLoc("loc.checkbox.check"), getElementType(), true));
            element.click();
        } else if (!state && element.isSelected()) {
            logger.info(String.format(Logger.getLoc("loc.checkbox.uncheck"), getElementType(), false));
            element.click();
        }
    }

    /**
     * Generate a random boolean value and check or uncheck a checkbox based on the random value
     *
     * @return true for checked checkbox or false if the checkbox is unchecked.
     */
    public boolean checkRandom() {
        // A new Random is created on each call, and the chosen state is returned so the caller
        // knows which one was set.
        boolean state = new Random().nextBoolean();
        check(state);

        return state;
    }

    /**
     * @see BaseElement#isChecked
     */
    @Override
    public boolean isChecked() {
        assertIsPresent();
        return element.isSelected();
    }

    /**
     * If the checkbox is checked - the method will uncheck a checkbox and vice versa.
     */
    public void toggle() {
        // The current state is read first and its opposite is then requested, so presence is
        // asserted twice.
        check(!isChecked());
    }

    /**
     * Set checkbox state to the unchecked.
     */
    public void uncheck() {
        check(false);
    }

    /**
     * Get the checkbox status through javascript.
     *
     * @return checked or not?
     */
    public boolean getState() {
        assertIsPresent();
        logger.info(formatLogMsg(Logger.getLoc("loc.checkbox.get.state")));
        // The script result is cast to Boolean; a null result makes the unboxing to boolean throw
        // NullPointerException.
        return (Boolean) Browser.executeScript(JavaScript.GET_CHECKBOX_STATE, element);
    }
}
