package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.browser.enums.Attributes;
import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import org.openqa.selenium.By;

/**
 * Represents a link html element.
 */
public class Link extends BaseElement {

    /**
     * Initialize a new link with one attribute.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */
    public Link(By locator, String name) {
        super(locator, name);
    }

    /**
     * Initialize a new link with two attributes.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    public Link(By locator, String name, ElementState state) {
        super(locator, name, state);
    }

    /**
     * @return "link" type
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.link");
    }

    /**
     * Get the value of "href" attribute.
     *
     * @return the value of "href" attribute.
     */
    public String getHref() {
            // Selenium's getAttribute reads the href property first, so the value is usually the
            // resolved absolute URL rather than the literal markup.
            return getElement().getAttribute(Attributes.HREF.toString());
    }
}
