package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.JavaScript;
import co.uk.talmeno.framework.elements.base.BaseElement;
import co.uk.talmeno.framework.elements.base.ElementState;
import co.uk.talmeno.framework.logger.Logger;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.Select;

/**
 * Represents combobox field (select)
 * Can be used in the locators list.
 */
public class ComboBox extends BaseElement {

    /**
     * Resolved once when the class loads, so every combobox shares the same message text.
     */
    private static final String LOG_SELECTING_VALUE = Logger.getLoc("loc.selecting.value");

    /**
     * Initialize a new combobox with one attribute.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     */
    public ComboBox(By locator, String name) {
        super(locator, name);
    }

    /**
     * Initialize a new combobox with two attributes.
     *
     * @param locator is used to locate an element.
     * @param name    is the element name which will be written to the log file.
     * @param state   is the state in which the element is located relative to the current page.
     */
    public ComboBox(By locator, String name, ElementState state) {
        super(locator, name, state);
    }

    /**
     * @return ComboBox type
     * @see BaseElement#getElementType
     */
    @Override
    protected String getElementType() {
        return Logger.getLoc("loc.combobox");
    }

    /**
     * Gets a combobox label.
     *
     * @return combobox label.
     */
    public String getSelectedLabel() {
        assertIsPresent();
        // Select throws if the element is not a select tag, and getFirstSelectedOption throws
        // NoSuchElementException when no option is selected.
        return new Select(element).getFirstSelectedOption().getText();
    }

    /**
     * Selects n option by the name attribute by visible text under the literal xpath.
     * <p>
     * Under the hood calls selectByText(optionLocator)
     *
     * @param optionLocator is the locator of the option being selected.
     */
    public void select(String optionLocator) {
        // Despite the parameter name, the argument is matched as the visible option text.
        selectByText(optionLocator);
    }

    /**
     * Selects an option by the name attribute by index under the literal xpath.
     *
     * @param index is the index of the option being selected.
     */
    public void selectByIndex(int index) {
        assertIsPresent();
        logger.info(formatLogMsg(LOG_SELECTING_VALUE));
        // The first line logs the element context and this one logs the index that is about to be
        // chosen.
        logger.info(String.format("%1$s '%2$s'", LOG_SELECTING_VALUE, index));

        // Selenium throws NoSuchElementException when no option has this index; indices start at
        // 0.
        new Select(element).selectByIndex(index);
    }

    /**
     * Selects an option by the name attribute by selected text under the literal xpath.
     *
     * @param value is the text of the option being selected.
     */
    public void selectByText(String value) {
        assertIsPresent();
        logger.info(formatLogMsg(LOG_SELECTING_VALUE));
        // Selenium throws NoSuchElementException when no option shows exactly this text.
        new Select(element).selectByVisibleText(value);
    }

    /**
     * Selects an option by the name attribute by value attribute under the literal xpath.
     *
     * @param value is the value of the option being selected.
     */
    public void selectByValue(String value) {
        assertIsPresent();
        logger.info(formatLogMsg(LOG_SELECTING_VALUE));
        // Matches the option's value attribute rather than its visible text, and throws
        // NoSuchElementException when none matches.
        new Select(element).selectByValue(value);
    }

    /**
     * Get text from the current select
     *
     * @return the text of the current options in the select
     */
    public String getSelectedText() {
        assertIsPresent();
        return new Select(element).getFirstSelectedOption().getText();
    }

    /**
     * Selects an option by the name attribute by visible text under the literal xpath and with JavaScript.
     *
     * @param text is the text of the option being selected.
     */
    public void selectByValueJs(String text) {
        // Asserts presence and then selects through a script rather than through Select, so the
        // selection does not go through Selenium's select handling.
        assertIsPresent();
        logger.info(formatLogMsg(String.format(Logger.getLoc("loc.combobox.select.by.text"), text)));
        Browser.executeScript(JavaScript.SELECT_COMBOBOX_VALUE_BY_TEXT, element, text);
    }

    /**
     * Gets a list all available selects values in the combobox.
     *
     * @return combobox values list.
     */
    public List<String> getValuesList() {
        assertIsPresent();
        logger.info(formatLogMsg(Logger.getLoc("loc.checkbox.get.values")));
        // Unchecked cast: the script must return a list of strings, otherwise a ClassCastException
        // appears later when an item is read.
        return (List<String>) Browser.executeScript(JavaScript.GET_COMBOBOX_VALUES, element);
    }

    /**
     * Get text from the current select
     *
     * @return the text of the current options in the select
     */
    public String getSelectedTextByJs() {
        assertIsPresent();
        logger.info(formatLogMsg(Logger.getLoc("loc.get.text")));
        return (String) Browser.executeScript(JavaScript.GET_COMBOBOX_TEXT, element);
    }
}
