/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and exposes that flag.
 * It also exposes the SQL adapter factories and converters. When the class is present, each field
 * holds the matching adapter's factory or a new converter; callers must check sqlAvailable or the
 * field before use.
 */
package quavovik;

import factory.AdapterFactory;

public abstract class SqlTypes {

	public static final boolean sqlAvailable;

	public static AdapterFactory dateAdapter;
	public static AdapterFactory timeAdapter;
	public static final AdapterFactory timestampAdapter;

	public static SqlTimestampConverter sqlFactory;
	public static SqlDateConverter dateFactory;

	static {
		// java.sql may be absent at runtime; everything stays null then
		boolean sqlAvailable2;
		try {
			Class.forName("java.sql.Date");
			sqlAvailable2 = true;
		} catch (ClassNotFoundException e) {
			sqlAvailable2 = false;
		}
		sqlAvailable = sqlAvailable2;
		AdapterFactory dateAdapter2, timeAdapter2, timestampAdapter2;
		SqlTimestampConverter sqlFactory2;
		SqlDateConverter dateFactory2;
		if (sqlAvailable2) {
			dateFactory2 = new SqlDateConverter();
			sqlFactory2 = new SqlTimestampConverter();

			// Reading these static factories loads the adapter classes only in this branch, so
			// they are never touched when java.sql is missing.
			dateAdapter2 = SqlDateAdapter.factory;
			timeAdapter2 = SqlTimeAdapter.factory;
			timestampAdapter2 = SqlTimestampAdapter.factory;
		} else {
			dateFactory2 = null;
			sqlFactory2 = null;

			dateAdapter2 = null;
			timeAdapter2 = null;
			timestampAdapter2 = null;
		}
		dateFactory = dateFactory2;
		sqlFactory = sqlFactory2;

		dateAdapter = dateAdapter2;
		timeAdapter = timeAdapter2;
		timestampAdapter = timestampAdapter2;
	}
}
