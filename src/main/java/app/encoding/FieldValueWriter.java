/*
 * Writes named fields, each keyed by a FieldDescriptor, for booleans, objects, ints, longs and
 * doubles; every method returns a writer so calls can chain, and each may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldValueWriter {
    FieldValueWriter addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    FieldValueWriter addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    FieldValueWriter addInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    FieldValueWriter addLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    FieldValueWriter addDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;
}
