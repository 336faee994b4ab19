/*
 * DateType for java.sql.Date that converts a java.util.Date by copying its millisecond time into a
 * new java.sql.Date.
 */
package quavovik;

import factory.DateType;

/**
 * Converts java.util.Date values into java.sql.Date.
 */
public final class SqlDateConverter extends DateType {
    public SqlDateConverter() {
        super(java.sql.Date.class);
    }

    @Override
    public final java.util.Date convert(java.util.Date source) {
        // A null source throws NullPointerException from getTime.
        return new java.sql.Date(source.getTime());
    }
}
