package parse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads the initial data JSON (ytInitialData) a YouTube page embeds in a script. */
public class JsonDataParser implements DataParser {
    @Override
    public JsonObject parse(String html) {
        // The object runs from the first '{' after the marker to the first ";</script>" after that
        // brace. The JSON itself must not contain ";</script>".
        int start = html.indexOf('{', html.indexOf("ytInitialData"));
        return JsonParser.parseString(html.substring(start, html.indexOf(";</script>", start))).getAsJsonObject();
    }
}
