package co.uk.talmeno.framework.browser.enums;

/**
 * HTML attributes that the elements read
 */
public enum Attributes {
    VALUE("value"),
    HREF("href");

    private final String value;

    Attributes(String attribute) {
        this.value = attribute;
    }

    /**
     * Returns the attribute name
     */
    @Override
    public String toString() {
        return value;
    }
}
