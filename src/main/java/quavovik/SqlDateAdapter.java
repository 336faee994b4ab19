/*
 * Reads and writes java.sql.Date as text in the pattern "MMM d, yyyy", mapping a null token to
 * null and writing null as a null value. The single SimpleDateFormat is shared by every call on
 * this adapter and is not thread-safe, so each parse and format runs inside synchronized(this).
 */
package quavovik;

import util.Strings;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.json.ErrorException;
import app.json.TypeAdapter;
import factory.AdapterFactory;
import stream.TokenReader;
import stream.TokenWriter;

/**
 * Adapter for java.sql.Date.
 */
public final class SqlDateAdapter extends TypeAdapter {

    public static final AdapterFactory factory = new AdapterFactory(2);

    /**
     * The pattern uses the default locale and time zone, so month names depend on the default
     * locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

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
                java.util.Date date = this.format.parse(s);
                // Only the millisecond value of the parsed date is kept in the new java.sql.Date.
                return new Date(date.getTime());
            }
        } catch (ParseException e) {
            // The message includes the failing text and the reader's path, and the ParseException
            // is kept as the cause.
            throw new ErrorException(Strings.builderOf("Failed parsing '", s, "' as SQL Date; at path ").append(in.getPath(true)).toString(), e);
        }
    }

    @Override
    public final void write(TokenWriter out, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }

        String s;
        synchronized (this) {
            s = this.format.format(date);
        }
        out.value(s);
    }
}
