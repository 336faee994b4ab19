/*
 * Base for JSON adapters: subclasses read a value from a JsonReader and write one to a JsonWriter.
 */
package app.json;

import java.io.IOException;

import stream.JsonReadException;
import stream.JsonReader;
import stream.JsonWriter;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader reader) throws JsonReadException;

    public abstract void write(JsonWriter writer, Object obj) throws IOException;

    /**
     * Builds a ServiceModules from this adapter and the argument 2.
     */
    public final ServiceModules nullSafe() {
        return new ServiceModules(this, 2);
    }
}
