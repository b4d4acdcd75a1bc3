/*
 * Builds and filters JSON values: a map becomes a json-simple object, a string list becomes a Gson
 * array, and array elements are kept when a named text field contains given text. The filter
 * serialises each element and matches it against the text-value pattern, so it only sees string
 * values made of the allowed characters, written with no space after the colon.
 */
package co.uk.talmeno.framework.utils.json;

import co.uk.talmeno.framework.logger.Logger;
import co.uk.talmeno.framework.utils.RegexMatcher;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;

public class JsonUtils {

    private static Logger logger = Logger.getInstance();

    public static JSONObject getJsonObjectFromMap(Map<String, Object> params) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> pair : params.entrySet()) {
            jsonObject.put(pair.getKey(), pair.getValue());
        }
        return jsonObject;
    }

    public static JsonArray getJsonLinesByFieldValue(JsonArray jsonToFindIn, String fieldToFind, String textToFind) {
        JsonArray jsonWithResultValues = new JsonArray();
        for (JsonElement jsonElement : jsonToFindIn) {
            String entry = jsonElement.toString();
            // Group 1 is the field's unquoted value, and a null result is treated as no match.
            // Because contains is a substring test, a value "abc" matches the text "b".
            if (RegexMatcher.regexGetMatchGroup(entry, String.format(JsonPatterns.PATTERN_JSON_TEXT_VALUE, fieldToFind), 1) != null && RegexMatcher.regexGetMatchGroup(entry, String.format(JsonPatterns.PATTERN_JSON_TEXT_VALUE, fieldToFind), 1).contains(textToFind)) {
                jsonWithResultValues.add(jsonElement);
            }
        }
        // An empty result is only logged, not raised, so callers get an empty array.
        if (jsonWithResultValues.size() == 0) {
            logger.info(String.format("Json with lines that has to contain field \"%s\" with value \"%s\" is empty", fieldToFind, textToFind));
            logger.info("Json to find in: " + jsonToFindIn);
        }
        return jsonWithResultValues;
    }

    public static JsonArray convertListIntoJsonArray(List<String> list) {
        // Gson serialises the list to a JSON text array, and parsing it back gives one string
        // primitive per element.
        return new JsonParser().parse(new Gson().toJson(list)).getAsJsonArray();
    }
}
