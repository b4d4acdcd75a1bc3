package co.uk.talmeno.framework.browser.enums;

/**
 * Scripts run through Browser.executeScript; arguments[0] is the element.
 */
public enum JavaScript {

    /**
     * Returns whether a checkbox is checked
     */
    GET_CHECKBOX_STATE("return arguments[0].checked;"),

    /**
     * Selects the option whose text is arguments[1] and fires the change event
     */
    SELECT_COMBOBOX_VALUE_BY_TEXT("var select = arguments[0];"
            + " for (var i = 0; i < select.options.length; i++) {"
            + " if (select.options[i].text === arguments[1]) { select.selectedIndex = i;"
            + " select.dispatchEvent(new Event('change', {bubbles: true})); } }"),

    /**
     * Returns the texts of all options of a select
     */
    GET_COMBOBOX_VALUES("return Array.prototype.map.call(arguments[0].options, function(option) { return option.text; });"),

    /**
     * Returns the text of the selected option
     */
    GET_COMBOBOX_TEXT("return arguments[0].options[arguments[0].selectedIndex].text;"),

    /**
     * Outlines an element
     */
    HIGHLIGHT_ELEMENT("arguments[0].style.outline = '3px solid red';");

    private final String getScript;

    JavaScript(String script) {
        this.getScript = script;
    }

    /**
     * Return the script
     *
     * @return the script as a string
     */
    public String getScript() {
        return getScript;
    }
}
