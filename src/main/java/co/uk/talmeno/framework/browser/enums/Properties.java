package co.uk.talmeno.framework.browser.enums;

/**
 * The enum Default constant.
 */
public enum Properties {

    /**
     * Selenium WebDriver properties name
     */
    SELENIUM_PROPS("selenium.properties"),

    /**
     * Default browser
     */
    BROWSER_BY_DEFAULT("chrome"),

    /**
     * System property for browser name
     */
    BROWSER_PROP("browser"),

    /**
     * Hub URL for the remote automation
     */
    GRID_URL_PROP("hub"),

    /**
     * Flag for turning the remote automation
     */
    USE_GRID_PROP("useGrid"),

    /**
     * Enables or disables the elements' highlight
     */
    ENABLE_HIGHLIGHT_PROP("enableHighlight"),

    /**
     * Timeout value that is used in case of null timeout
     */
    NULL_TIMEOUT_PROP("nullTimeout"),

    /**
     * Default condition time, seconds
     */
    DEFAULT_CONDITION_SECONDS_PROP("defaultConditionSeconds"),

    /**
     * Standard page load time, seconds
     */
    LOAD_STANDARD_SECONDS_PROP("loadStandardSeconds"),

    /**
     * Heavy page load time, seconds
     */
    LOAD_PAGE_SECONDS_PROP("loadPageSeconds"),

    /**
     * Poll interval during which the condition is checked again, ms
     */
    POLLINTERVAL_MILLISECONDS_PROP("pollintervalMilliseconds"),

    /**
     * File with Google Drive properties.
     */
    SPREADSHEET_PROPS("spreadsheet.properties"),

    /**
     * Name of the credential file with the extention P12.
     */
    P12_KEY_NAME_PROP("p12keyName"),

    /**
     * ID of service account
     */
    SERVICE_ACCOUNT_ID_PROP("serviceAccountId"),

    /**
     * File with the keys to cloud API
     */
    CLOUDINARY_PROPS("cloudinary.properties"),

    /**
     * Cloud name
     */
    CLOUD_NAME_PROP("cloudName"),

    /**
     * API key
     */
    API_KEY_PROP("apiKey"),

    /**
     * API secret key
     */
    API_SECRET_PROP("apiSecret");

    /**
     * Constants ending in _PROPS name a properties file, those ending in _PROP name a key inside
     * one, and BROWSER_BY_DEFAULT is itself a value rather than a key.
     */
    private final String getProperty;

    /**
     * Each constant stores its string once at class load, so the text is fixed for the whole run.
     */
    Properties(String property) {
        this.getProperty = property;
    }

    /**
     * Return the string representation
     *
     * @return the property as a string
     */
    public String getProperty() {
        // Callers must use this rather than name(), since the stored string differs from the
        // constant name, e.g. "useGrid" for USE_GRID_PROP.
        return getProperty;
    }
}
