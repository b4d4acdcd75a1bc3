/*
 * Holds an encoding name so that toString returns it: UTF prints as "UTF-8", not "UTF".
 */
package co.uk.talmeno.framework.browser.enums;

public enum Coding {
    UTF("UTF-8");

    private final String value;

    Coding(String coding) {
        this.value = coding;
    }

    @Override
    public String toString() {
        return value;
    }
}
