/*
 * Shows how a user of the framework writes a test: it fills the form through the element wrappers,
 * clicks Go, and checks the results with a SoftAssert. Every check runs before assertAll reports
 * the failures together. The browser starts once for the class on the local page and quits
 * afterwards.
 */
package co.uk.talmeno.framework.example;

import co.uk.talmeno.framework.assertion.SoftAssert;
import co.uk.talmeno.framework.browser.Browser;
import co.uk.talmeno.framework.elements.Button;
import co.uk.talmeno.framework.elements.CheckBox;
import co.uk.talmeno.framework.elements.ComboBox;
import co.uk.talmeno.framework.elements.ElementsList;
import co.uk.talmeno.framework.elements.TextBox;

import java.io.File;

import org.openqa.selenium.By;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * A test as a user of the framework writes it.
 */
public class ExampleTest {

    private final TextBox nameBox = new TextBox(By.id("name"), "Name");
    private final ComboBox colourBox = new ComboBox(By.id("colour"), "Colour");
    private final CheckBox agreeBox = new CheckBox(By.id("agree"), "Agree");
    private final Button goButton = new Button(By.id("go"), "Go");
    private final ElementsList items = new ElementsList(By.cssSelector("li.item"), "items");

    @BeforeClass
    public void setUp() {
        // The same page as TestPage.URL, built here through File.toURI.
        Browser.setUpDriver(new File("src/test/resources/pages/page.html").toURI().toString());
    }

    @Test
    public void fillsTheFormAndReadsTheResult() {
        SoftAssert softAssert = new SoftAssert();
        nameBox.type("Ada");
        colourBox.selectByText("Green");
        agreeBox.check();
        goButton.click();

        // The expected value comes first and the actual value second, which matches the "expected:
        // ..., actual: ..." order in the report.
        softAssert.assertEqual("Green", colourBox.getSelectedText(), "the selected colour");
        softAssert.assertIsTrue(agreeBox.isChecked(), "the box is checked");
        softAssert.assertEqual("Hello Ada", Browser.getDriver().findElement(By.id("result")).getText(), "the greeting");
        // Counts the item texts that are read. ElementsTest expects two of the three items to have
        // text.
        softAssert.assertEqual(2, items.getTextFromElements().size(), "the items with text");
        // The checks above only collect failures without stopping the test, so this call is what
        // makes the test fail.
        softAssert.assertAll();
    }

    @AfterClass(alwaysRun = true)
    public void tearDown() {
        Browser.quit();
    }
}
