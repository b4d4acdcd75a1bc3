/*
 * Checks that SoftAssert keeps going after failed checks and reports all of them together from
 * assertAll. It also checks that a failed check adds a screenshot only while a browser is running.
 * The test counts the files in the screenshot folder before and after passing and failing checks,
 * and quits the browser halfway through. It then reads the message of the AssertionError that
 * assertAll throws.
 */
package co.uk.talmeno.framework.assertion;

import co.uk.talmeno.framework.TestPage;
import co.uk.talmeno.framework.browser.Browser;

import java.io.File;

import org.testng.annotations.AfterClass;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

public class SoftAssertTest {

    private static final File SCREENSHOTS = new File("target/surefire-reports/html/Screenshots");

    /**
     * File.list returns null while the folder doesn't exist yet, so that case counts as 0
     * screenshots.
     */
    private static int screenshotCount() {
        String[] names = SCREENSHOTS.list();
        return names == null ? 0 : names.length;
    }

    /**
     * alwaysRun makes the browser quit even when the test fails before its own Browser.quit call.
     */
    @AfterClass(alwaysRun = true)
    public void tearDown() {
        Browser.quit();
    }

    @Test
    public void collectsEveryFailureAndScreenshotsOnlyWhileTheBrowserIsAlive() {
        Browser.setUpDriver(TestPage.URL);
        SoftAssert softAssert = new SoftAssert();
        int before = screenshotCount();
        softAssert.assertIsTrue(true, "true holds");
        // "ABC" against "abc" is expected to pass, so string comparison ignores case.
        softAssert.assertEqual("ABC", "abc", "strings ignoring case");
        softAssert.assertEqual(3, 3, "ints");
        softAssert.assertEqual(0.5, 0.5, "doubles");
        assertEquals(screenshotCount(), before);

        softAssert.assertIsTrue(false, "false fails");
        softAssert.assertEqual("abc", "abd", "different strings");
        // Each of the two failures made while the browser is alive adds one file, giving before +
        // 2.
        assertEquals(screenshotCount(), before + 2);
        // From here on the browser is gone. The next two failures must still be collected, but the
        // count stays at before + 2.
        Browser.quit();
        softAssert.assertEqual(3, 4, "different ints");
        softAssert.assertEqual(0.5, 0.25, "different doubles");
        assertEquals(screenshotCount(), before + 2);

        // The report is expected to hold every failure in the form "summary (expected: 'x',
        // actual: 'y')", with expected as the first argument.
        String report = expectThrows(AssertionError.class, softAssert::assertAll).getMessage();
        for (String failure : new String[]{"false fails", "different strings (expected: 'abc', actual: 'abd')",
                "different ints (expected: '3', actual: '4')", "different doubles (expected: '0.5', actual: '0.25')"}) {
            assertTrue(report.contains(failure), report);
        }
        // Messages of passing checks must not appear in the report.
        assertTrue(!report.contains("holds") && !report.contains("ignoring case"), report);
    }
}
