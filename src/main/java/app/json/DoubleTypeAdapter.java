/*
 * Reads and writes JSON numbers as Double, mapping JSON null to and from Java null.
 */
package app.json;

import java.io.IOException;

import stream.JsonReadException;
import stream.JsonReader;
import stream.JsonWriter;

public final class DoubleTypeAdapter extends TypeAdapter {
    @Override // app.json.TypeAdapter
    public final Object read(JsonReader reader) throws JsonReadException {
        // Peek code 9 is the case consumed with nextNull, which yields null.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return Double.valueOf(reader.nextDouble());
    }

    @Override // app.json.TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // Accepts any Number and widens it with doubleValue before checkValidDouble runs and the
        // value is written.
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
            return;
        }
        double doubleValue = number.doubleValue();
        ContentCardPreviewLambda.checkValidDouble(doubleValue);
        writer.value(doubleValue);
    }
}
