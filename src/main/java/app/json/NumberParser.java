/*
 * Reads one number from a JsonReader and picks its Number type.
 */
package app.json;

import stream.JsonReadException;
import stream.JsonReader;

public interface NumberParser {
    Number readNumber(JsonReader reader) throws JsonReadException;
}
