package parse;

import com.google.gson.JsonObject;

/** Reads the data a fetched page carries. */
public interface DataParser {
    /**
     * It receives the whole page text and returns its data as a JSON object.
     */
    JsonObject parse(String html);
}
