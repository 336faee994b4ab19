/*
 * Reads and writes java.sql.Time as 12-hour text with an AM/PM marker, for example "03:07:09 PM",
 * mapping a null token to null. The shared SimpleDateFormat is not thread-safe, so parsing and
 * formatting are synchronized on this adapter.
 */
package quavovik;

import util.Strings;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.json.ErrorException;
import app.json.TypeAdapter;
import factory.AdapterFactory;
import stream.TokenReader;
import stream.TokenWriter;

/**
 * Adapter for java.sql.Time.
 */
public final class SqlTimeAdapter extends TypeAdapter {

    public static final AdapterFactory factory = new AdapterFactory(3);
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(TokenReader in) {
        // 9 is the null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            synchronized (this) {
                Date date = this.format.parse(s);
                // Only the milliseconds of the parsed result are carried into the Time.
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // The message includes the failing text and the reader's path, and the ParseException
            // is kept as the cause.
            throw new ErrorException(Strings.builderOf("Failed parsing '", s, "' as SQL Time; at path ").append(in.getPath(true)).toString(), e);
        }
    }

    @Override
    public final void write(TokenWriter out, Object value) throws IOException {
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }

        String s;
        synchronized (this) {
            s = this.format.format(time);
        }
        out.value(s);
    }
}
