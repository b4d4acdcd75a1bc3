/*
 * Checks the JSON and string helpers by comparing their outputs with literal expected values.
 */
package co.uk.talmeno.framework.utils;

import co.uk.talmeno.framework.utils.json.JsonUtils;
import co.uk.talmeno.framework.utils.string.StringUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

/**
 * The JSON and string helpers.
 */
public class UtilsTest {

    @Test
    public void jsonHelpers() {
        // A LinkedHashMap keeps insertion order, so name is serialized before age and the exact
        // string comparison is stable.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("name", "Ada");
        params.put("age", 36);
        assertEquals(JsonUtils.getJsonObjectFromMap(params).toJSONString(), "{\"name\":\"Ada\",\"age\":36}");

        JsonArray lines = JsonParser.parseString("[{\"id\":\"a-1\",\"city\":\"Leeds\"},{\"id\":\"b-2\",\"city\":\"York\"},{\"id\":7}]").getAsJsonArray();
        // "b-" is not equal to any id, yet one line is found, so matching is not by equality. The
        // third line's numeric id 7 must not break the search.
        JsonArray found = JsonUtils.getJsonLinesByFieldValue(lines, "id", "b-");
        assertEquals(found.size(), 1);
        assertEquals(found.get(0).getAsJsonObject().get("city").getAsString(), "York");
        // A value that matches nothing gives an empty array, not null.
        assertEquals(JsonUtils.getJsonLinesByFieldValue(lines, "id", "z").size(), 0);

        assertEquals(JsonUtils.convertListIntoJsonArray(List.of("x", "y")).toString(), "[\"x\",\"y\"]");
    }

    @Test
    public void stringHelpers() {
        assertEquals(StringUtils.removeAllNewLineDelimiters("a\r\nb\nc\rd"), "abcd", "every line ending, whatever the platform");
        assertEquals(StringUtils.removeCharByPattern("a-b_c", "-", "_"), "abc");
        assertEquals(StringUtils.insertSpaceByPattern("a-b_c", "[-_]"), "a b c");
        // Removing digits leaves "abc", then c$ strips the trailing c, giving "ab".
        assertEquals(StringUtils.removeAllPatterns("abc123", "\\d", "c$"), "ab", "patterns apply in order");
        // With no patterns the input comes back unchanged.
        assertEquals(StringUtils.removeAllPatterns("abc"), "abc");
        // The no-argument form gives 10 lowercase letters or digits.
        assertTrue(StringUtils.generateRandomText().matches("[a-z0-9]{10}"));
        assertEquals(StringUtils.generateRandomText(3).length(), 3);
    }
}
