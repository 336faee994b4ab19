/*
 * Adapts java.sql.Timestamp through a delegate TypeAdapter for java.util.Date. read wraps the
 * delegate's result in a Timestamp with the same milliseconds, and write hands the Timestamp to
 * the delegate unchanged, since Timestamp is a Date subclass.
 */
package quavovik;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import app.json.TypeAdapter;
import factory.AdapterFactory;
import stream.ReadException;
import stream.TokenReader;
import stream.TokenWriter;

public final class SqlTimestampAdapter extends TypeAdapter {

	public static final AdapterFactory factory = new AdapterFactory(4);

	public final TypeAdapter delegate;

	public SqlTimestampAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(TokenReader in) throws ReadException {
		Date date = (Date) delegate.read(in);
		return date != null ? new Timestamp(date.getTime()) : null;
	}

	@Override
	public final void write(TokenWriter out, Object value) throws IOException {
		Timestamp timestamp = (Timestamp) value;
		delegate.write(out, timestamp);
	}
}
