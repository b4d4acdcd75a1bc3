package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import org.openqa.selenium.By;

/**
 * Represents a menu item.
 */
public class MenuItem extends BaseElement {
    /**
     * Joins menu levels in the element name, e.g. {"File", "Save"} becomes "File -> Save".
     */
    protected static final String DELIMITER = " -> ";

    /**
     * Initialize a new menu item with one attribute.
     *
     * @param locator is used to locate an element.
     * @param names   the menu names nodes which will be separated by ' -> ' symbol.
     */
    public MenuItem(By locator, String[] names) {
        // The name is built in a static method because instance code cannot run before super.
        super(locator, getName(names));
    }

    /**
     * Initialize a new menu item with two attributes.
     *
     * @param locator is used to locate an element.
     * @param names   the menu names nodes which will be separated by ' -> ' symbol.
     * @param state   the state in which the element is located relative to the current page.
     */
    public MenuItem(By locator, String[] names, ElementState state) {
        super(locator, getName(names), state);
    }

    /**
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.menu");
    }

    /**
     * Form the names delimiter into one string.
     *
     * @param names the menu names nodes.
     * @return a string with delimiters.
     */
    protected static String getName(String[] names) {
        // Needs at least one name: an empty array throws ArrayIndexOutOfBoundsException and a null
        // array throws NullPointerException; a single name is returned without any delimiter.
        StringBuilder result = new StringBuilder(names[0]);

        for (int i = 1; i < names.length; i++) {
            result.append(DELIMITER);
            result.append(names[i]);
        }

        return result.toString();
    }
}
