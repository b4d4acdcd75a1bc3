package co.uk.talmeno.framework.elements.base;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.browser.enums.JavaScript;
import co.uk.talmeno.framework.browser.enums.Properties;
import co.uk.talmeno.framework.utils.PropertiesResourceManager;

/**
 * JavaScript actions on an element
 */
public class JsActions {

    private static final boolean ENABLE_HIGHLIGHT = Boolean.parseBoolean(new PropertiesResourceManager(Properties.SELENIUM_PROPS.getProperty())
            .getProperty(Properties.ENABLE_HIGHLIGHT_PROP.getProperty()));
    private final BaseElement baseElement;

    /**
     * @param baseElement the element to act on
     */
    public JsActions(BaseElement baseElement) {
        this.baseElement = baseElement;
    }

    /**
     * Outlines the element when enableHighlight is true
     */
    public void highlightElement() {
        if (ENABLE_HIGHLIGHT) {
            Browser.executeScript(JavaScript.HIGHLIGHT_ELEMENT, baseElement.element);
        }
    }
}
