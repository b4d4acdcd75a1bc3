package co.uk.talmeno.framework.assertion;

import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.logger.Logger;

/**
 * When an assert fails, this class continues running the test and reports all failures once assertAll() is called.
 * On a failure a screenshot is made if the browser is alive.
 */
public class SoftAssert extends org.testng.asserts.SoftAssert {

    private static final int INVOKER_CLASS_INDEX_IN_STACKTRACE = 2;
    private static final Logger logger = Logger.getInstance();

    /**
     * Asserts that a condition is true
     *
     * @param condition is the condition that must be asserted
     * @param passMsg message to log if the assertion passes
     * @param failMsg message to log if the assertion fails
     */
    public void assertIsTrue(boolean condition, String passMsg, String failMsg) {
        String invokerClass = getInvokerClass();
        logger.logCheckingCondition(invokerClass, passMsg);
        if (condition) {
            logger.logPassedCondition(invokerClass, passMsg);
        } else {
            // The screenshot is taken before the failure is recorded. It is skipped when this
            // thread has no driver, either because none was set or because it was already quit.
            if (Browser.isBrowserAlive())
                Browser.makeScreen(invokerClass);
            String failedMsg = logger.logFailedCondition(invokerClass, failMsg);
            // TestNG's soft assert records this failure instead of throwing it, so the test keeps
            // running and the error only surfaces from assertAll.
            super.fail(failedMsg);
        }
    }

    /**
     * Asserts that a condition is true
     *
     * @param condition is the condition that must be asserted
     * @param summary message to log in case of the assertion fails
     */
    public void assertIsTrue(boolean condition, String summary) {
        // The summary is used as both the pass message and the fail message.
        assertIsTrue(condition, summary, summary);
    }

    /**
     * Asserts that two strings with ignoring case are equals
     *
     * @param expected Expected value
     * @param actual Actual value
     * @param summary Where and what values are compared. If test failed it will be used as description
     */
    public void assertEqual(String expected, String actual, String summary) {
        String invokerClass = getInvokerClass();
        logger.logCheckingCondition(invokerClass, summary);
        // The comparison ignores case, so "ABC" matches "abc". A null actual fails, and a null
        // expected throws NullPointerException.
        if (expected.equalsIgnoreCase(actual)) {
            logger.logPassedCondition(invokerClass, summary);
        } else {
            if (Browser.isBrowserAlive())
                Browser.makeScreen(invokerClass);
            String failedMsg = logger.logFailedCondition(invokerClass, summary, expected, actual);
            super.fail(failedMsg);
        }
    }

    /**
     * Asserts that two integer are equals
     *
     * @param expected Expected value
     * @param actual Actual value
     * @param summary Where and what values are compared. If test failed it will be used as description
     */
    public void assertEqual(int expected, int actual, String summary) {
        String invokerClass = getInvokerClass();
        logger.logCheckingCondition(invokerClass, summary);
        if (expected == actual) {
            logger.logPassedCondition(invokerClass, summary);
        } else {
            if (Browser.isBrowserAlive())
                Browser.makeScreen(invokerClass);
            String failedMsg = logger.logFailedCondition(invokerClass, summary, expected, actual);
            super.fail(failedMsg);
        }
    }

    /**
     * Asserts that two double are equals
     *
     * @param expected Expected value
     * @param actual Actual value
     * @param summary Where and what values are compared. If test failed it will be used as description
     */
    public void assertEqual(double expected, double actual, String summary) {
        String invokerClass = getInvokerClass();
        logger.logCheckingCondition(invokerClass, summary);
        // Exact comparison with no tolerance: NaN never matches, while 0.0 and -0.0 do.
        if (expected == actual) {
            logger.logPassedCondition(invokerClass, summary);
        } else {
            if (Browser.isBrowserAlive())
                Browser.makeScreen(invokerClass);
            String failedMsg = logger.logFailedCondition(invokerClass, summary, expected, actual);
            super.fail(failedMsg);
        }
    }

    private String getInvokerClass() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Index 0 is Thread.getStackTrace and index 1 is this method; from index 2 on, the frames of
        // this class's own assertions are skipped, so the first other frame is the caller's class.
        int index = INVOKER_CLASS_INDEX_IN_STACKTRACE;
        while (stackTraceElements[index].getClassName().equals(SoftAssert.class.getName())) {
            index++;
        }
        return stackTraceElements[index].getClassName();
    }

    /**
     * Reports all collected failures of this SoftAssert
     */
    @Override
    public void assertAll() {
        // Throws one AssertionError listing every failure collected by this instance, and does
        // nothing if none were recorded.
        super.assertAll();
    }
}
