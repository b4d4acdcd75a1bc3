/*
 * Drives each element wrapper against the local test page. Results are checked through the #result
 * text, the URL or the element state. The wrappers are created as fields before any browser
 * exists, because BaseElement only stores the locator and looks for the element later, when it is
 * used. The browser starts once for the class, and the page is reloaded before each method so
 * field values and selections start fresh.
 */
package co.uk.talmeno.framework.elements;

import co.uk.talmeno.framework.TestPage;
import co.uk.talmeno.framework.browser.Browser;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

public class ElementsTest {

    /**
     * Safe before setUp, since constructing a wrapper only stores the locator, name and state. The
     * element is found on the first action through assertIsPresent.
     */
    private final TextBox nameBox = new TextBox(By.id("name"), "Name");
    private final CheckBox agreeBox = new CheckBox(By.id("agree"), "Agree");
    private final ComboBox colourBox = new ComboBox(By.id("colour"), "Colour");
    private final ElementsList items = new ElementsList(By.cssSelector("li.item"), "items");

    @BeforeClass
    public void setUp() {
        Browser.setUpDriver(TestPage.URL);
    }

    @BeforeMethod
    public void openPage() {
        Browser.setUrl(TestPage.URL);
    }

    @AfterClass(alwaysRun = true)
    public void tearDown() {
        Browser.quit();
    }

    /**
     * #result is read straight through the driver, so this helper doesn't depend on the wrappers
     * under test.
     */
    private String result() {
        return Browser.getDriver().findElement(By.id("result")).getText();
    }

    @Test
    public void buttonsLinksAndMenuItems() {
        new Button(By.id("go"), "Go").click();
        assertEquals(result(), "Hello");
        assertTrue(new Button(By.id("go"), "Go").isEnabled());
        assertFalse(new Button(By.id("off"), "Off").isEnabled());
        // MenuItem takes a path of names, and clicking it is expected to make #result show them
        // joined as "File -> Save".
        MenuItem save = new MenuItem(By.id("save"), new String[]{"File", "Save"});
        save.click();
        assertEquals(result(), "File -> Save");
        Link next = new Link(By.id("next"), "Next");
        assertEquals(next.getHref(), TestPage.URL + "?next");
        next.click();
        assertEquals(Browser.getCurrentUrl(), TestPage.URL + "?next");
    }

    @Test
    public void textBoxes() {
        nameBox.type("Ada");
        // type appends to the current text: "Ada" followed by " L" gives "Ada L". clearAndType on
        // the next lines replaces the text instead.
        nameBox.type(" L");
        assertEquals(nameBox.getValue(), "Ada L");
        nameBox.clearAndType("Grace");
        assertEquals(nameBox.getValue(), "Grace");
        // BACK_SPACE removes the last character: "Grace" becomes "Grac".
        nameBox.sendKeys(Keys.BACK_SPACE);
        assertEquals(nameBox.getValue(), "Grac");
        nameBox.focus();
        assertEquals(result(), "focused");
        nameBox.mouseUp();
        assertEquals(result(), "mouse up");
        nameBox.submit();
        // The submitted form is expected to put the field into the URL as name=Grac. The URL is
        // passed as the failure message so a mismatch shows it.
        assertTrue(Browser.getCurrentUrl().contains("name=Grac"), Browser.getCurrentUrl());
    }

    @Test
    public void checkBoxes() {
        agreeBox.check();
        // A second check leaves the box checked, so check is expected to set the box, not toggle
        // it.
        agreeBox.check();
        assertTrue(agreeBox.isChecked());
        // isChecked and getState are expected to agree on the box state.
        assertTrue(agreeBox.getState());
        agreeBox.toggle();
        assertFalse(agreeBox.isChecked());
        agreeBox.toggle();
        agreeBox.uncheck();
        assertFalse(agreeBox.getState());
        // checkRandom returns the state it picked, which must match the box afterwards.
        boolean state = agreeBox.checkRandom();
        assertEquals(agreeBox.isChecked(), state);
    }

    @Test
    public void comboBoxes() {
        assertEquals(colourBox.getValuesList(), List.of("Red", "Green", "Blue"));
        colourBox.select("Green");
        assertEquals(colourBox.getSelectedLabel(), "Green");
        colourBox.selectByIndex(2);
        assertEquals(colourBox.getSelectedText(), "Blue");
        // selectByValue matches the value attribute "r", and the shown text is then "Red".
        colourBox.selectByValue("r");
        assertEquals(colourBox.getSelectedTextByJs(), "Red");
        colourBox.selectByValueJs("Blue");
        assertEquals(colourBox.getSelectedLabel(), "Blue");
        colourBox.selectByText("Red");
        assertEquals(colourBox.getSelectedText(), "Red");
        // A missing option text is expected to throw Selenium's NoSuchElementException, not
        // java.util's.
        expectThrows(org.openqa.selenium.NoSuchElementException.class, () -> colourBox.selectByText("Purple"));
    }

    @Test
    public void elementsLists() {
        assertEquals(items.getSizeListElements(), 3);
        // Three items match, but only two texts come back, "One" and "Three", as do the data-id
        // values 1 and 3. The item without text is expected to be left out.
        assertEquals(items.getTextFromElements(), List.of("One", "Three"));
        assertEquals(items.getAttributeValuesFromElements("data-id"), List.of("1", "3"));
        items.clickEachElement();
        items.clickElementByIndex(2);
        // clickEachElement adds one "+" to each item with text. The extra clickElementByIndex(2)
        // lands on "Three", which ends with "++".
        assertEquals(items.getTextFromElements(), List.of("One+", "Three++"));
    }

    @Test
    public void anElementThatNeverAppearsFailsAfterTheWait() {
        long start = System.currentTimeMillis();
        // assertIsPresent polls for the full condition timeout and then calls Assert.fail, so the
        // wrong locator gives an AssertionError.
        expectThrows(AssertionError.class, () -> new ElementsList(By.id("missing"), "missing").assertIsPresent());
        // The timeout setting is in seconds. With a setting of 5, for example, at least 5000 ms
        // must have passed.
        assertTrue(System.currentTimeMillis() - start >= Long.parseLong(Browser.getTimeoutForCondition()) * 1000);
    }
}
