package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/**
 * Represents an elements list.
 */
public class ElementsList extends BaseElement {

    /**
     * Initialize a new elements list with two attributes.
     *
     * @param locator is used to locate an list of elements.
     * @param elementName is the elements name which will be written to the log file.
     */
    public ElementsList(By locator, String elementName) {
        // The given name is wrapped in the localised list pattern before it reaches the base
        // class.
        super(locator, String.format(Logger.getLoc("loc.list.elements.name"), elementName));
    }

    /**
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.list.elements.type");
    }

    /**
     * Find all elements within the current web page using the given list locator strategy.
     *
     * @return a list of the elements that matched the given criteria.
     * @throws NoSuchElementException if the locator is not related to any element.
     */
    public List<WebElement> getWebElements() {
        try {
            // Selenium's findElements returns an empty list when nothing matches, and the elements
            // are fetched afresh on every call.
            return Browser.getDriver().findElements(locator);
        } catch (NoSuchElementException ex) {
            logger.fatal(Logger.getLoc("loc.is.absent"), new NoSuchElementException());
            throw ex;
        }
    }

    /**
     * A loop that uses the click method for each element in the list.
     */
    public void clickEachElement() {
        assertIsPresent();

        // The list is fetched once before the loop, so a click that reloads the page can leave
        // later elements stale.
        for (WebElement webElement : getWebElements()) {
            webElement.click();
        }
    }

    /**
     * Takes the index in the elements list and clicks on this element.
     *
     * @param index is the index in the elements list.
     */
    public void clickElementByIndex(int index) {
        assertIsPresent();
        logger.info(String.format(Logger.getLoc("loc.list.elements.click_by_index"), index));
        // The list is fetched again for this call; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        getWebElements().get(index).click();
    }

    /**
     * Get list of text from selected elements.
     *
     * @return list of not empty elements texts
     */
    public List<String> getTextFromElements() {
        assertIsPresent();
        logger.info(String.format(Logger.getLoc("loc.list.elements.text"), locator));

        List<String> elementTexts = new ArrayList<>();

        for (WebElement element : getWebElements()) {
            // Texts are trimmed and blank ones are dropped, so result positions need not match
            // element positions.
            String text = element.getText().trim();
            if (!text.isEmpty()) {
                elementTexts.add(text);
            }
        }

        logger.info(String.format(Logger.getLoc("loc.list.elements.texts"), String.join("; ", elementTexts)));
        return elementTexts;
    }

    /**
     * Get list of attribute values from selected elements.
     *
     * @return list of not empty attribute values from elements
     */
    public List<String> getAttributeValuesFromElements(String attribute) {
        assertIsPresent();
        logger.info(String.format(Logger.getLoc("loc.list.elements.attribute_value"), attribute, locator));

        List<String> elementAttributeValues = new ArrayList<>();

        for (WebElement element : getWebElements()) {
            String attributeValue = element.getAttribute(attribute);
            // Null and empty values are skipped, so the result can be shorter than the element
            // list.
            if (attributeValue != null && !attributeValue.isEmpty()) {
                elementAttributeValues.add(attributeValue);
            }
        }

        logger.info(String.format(Logger.getLoc("loc.list.elements.attribute_values"), attribute,
                String.join("; ", elementAttributeValues)));
        return elementAttributeValues;
    }

    /**
     * Get a number of selected elements
     *
     * @return number of selected elements
     */
    public int getSizeListElements() {
        // No presence assertion is made here, so an empty match gives 0 instead of failing.
        int size = getWebElements().size();
        logger.info(String.format(Logger.getLoc("loc.list.elements.size"), size, locator));

        return size;
    }
}
