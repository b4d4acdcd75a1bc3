/*
 * Names the two alert responses, accept or decline, as plain enum constants.
 */
package co.uk.talmeno.framework.browser.enums;

public enum AlertActions {
    ACCEPT,
    DECLINE
}
