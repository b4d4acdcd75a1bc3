package co.uk.talmeno.framework.logger;

import java.util.ResourceBundle;

import org.apache.logging.log4j.LogManager;

/**
 * Single logger of the framework: writes through Log4j 2 and resolves the localized messages of
 * the "loc.*" keys from the bundle localization/loc.
 */
public final class Logger {

    private static final ResourceBundle LOCALIZATION = ResourceBundle.getBundle("localization/loc");
    private static final Logger instance = new Logger();
    private final org.apache.logging.log4j.Logger log = LogManager.getLogger("co.uk.talmeno.framework");

    private Logger() {
    }

    /**
     * Returns the shared logger
     *
     * @return the logger instance
     */
    public static Logger getInstance() {
        return instance;
    }

    /**
     * Returns the localized message of a key
     *
     * @param key a "loc.*" key of the localization bundle
     * @return the message, which may hold %s slots for String.format
     */
    public static String getLoc(String key) {
        return LOCALIZATION.getString(key);
    }

    /**
     * Logs an informational message
     *
     * @param message the message
     */
    public void info(String message) {
        log.info(message);
    }

    /**
     * Logs a warning
     *
     * @param message the message
     */
    public void warn(String message) {
        log.warn(message);
    }

    /**
     * Logs a fatal error
     *
     * @param message the message
     */
    public void fatal(String message) {
        log.fatal(message);
    }

    /**
     * Logs a fatal error with its cause
     *
     * @param message the message
     * @param throwable the cause
     */
    public void fatal(String message, Throwable throwable) {
        log.fatal(message, throwable);
    }

    /**
     * Logs that a condition is being checked
     *
     * @param invokerClass the class that checks
     * @param message what is checked
     */
    public void logCheckingCondition(String invokerClass, String message) {
        info(String.format(getLoc("loc.condition.checking"), invokerClass, message));
    }

    /**
     * Logs that a condition passed
     *
     * @param invokerClass the class that checks
     * @param message what was checked
     */
    public void logPassedCondition(String invokerClass, String message) {
        info(String.format(getLoc("loc.condition.passed"), invokerClass, message));
    }

    /**
     * Logs that a condition failed
     *
     * @param invokerClass the class that checks
     * @param message what was checked
     * @return the failure message
     */
    public String logFailedCondition(String invokerClass, String message) {
        String failedMsg = String.format(getLoc("loc.condition.failed"), invokerClass, message);
        log.error(failedMsg);
        return failedMsg;
    }

    /**
     * Logs that two values differ
     *
     * @param invokerClass the class that checks
     * @param summary what was compared
     * @param expected the expected value
     * @param actual the actual value
     * @return the failure message
     */
    public String logFailedCondition(String invokerClass, String summary, Object expected, Object actual) {
        return logFailedCondition(invokerClass, String.format(getLoc("loc.condition.expected.actual"), summary, expected, actual));
    }
}
