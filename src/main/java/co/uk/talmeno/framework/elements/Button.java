package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import org.openqa.selenium.By;

/**
 * Represents button element (button)
 * Can be used in the locators list.
 *
 * @see BaseElement
 */
public class Button extends BaseElement {

    /**
     * Initialize a new button with one attribute.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */
    public Button(By locator, String name) {
        super(locator, name);
    }

    /**
     * Initialize a new button with two attributes.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    public Button(By locator, String name, ElementState state) {
        super(locator, name, state);
    }

    /**
     * @return button type
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        // The type label is looked up by the key "loc.button" rather than fixed, as in every
        // element class here.
        return Logger.getLoc("loc.button");
    }

    /**
     * Gets the button state - enable or disable.
     *
     * @return an disabled or enabled state.
     */
    @Override
    public boolean isEnabled() {
        // Presence is asserted first, so an absent button fails here instead of reporting a
        // disabled state.
        assertIsPresent();
        return getElement().isEnabled();
    }
}
