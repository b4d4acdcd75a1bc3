package co.uk.talmeno.framework.browser.enums;

/**
 * The enum Popular class names.
 */
public enum PopularClassNames {

    /**
     * Collapse popular class names.
     */
    COLLAPSE,
    /**
     * Disabled popular class names.
     */
    DISABLED,
    /**
     * Unchecked popular class names.
     */
    UNCHECKED;
}
