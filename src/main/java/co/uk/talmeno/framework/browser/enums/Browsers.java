/*
 * Enumerates five browser kinds as plain constants carrying no extra data.
 */
package co.uk.talmeno.framework.browser.enums;

public enum Browsers {
    CHROME,
    EDGE,
    FIREFOX,
    IEXPLORER,
    SAFARI
}
