/*
 * Names a field to encode along with a map of properties. Two descriptors are equal only when both
 * the name and the properties match, and hashCode follows the same two parts.
 */
package app.encoding;

import app.sync2.MultiTypeHolder;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static MultiTypeHolder builder(String str) {
        return new MultiTypeHolder(str, 18);
    }

    public static FieldDescriptor of(String str) {
        // Uses an empty property map, so two descriptors made by of with the same name are equal.
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final int hashCode() {
        // Computed as name.hashCode() * 31 + properties.hashCode(), which matches equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // Shows only the property values, not their keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
