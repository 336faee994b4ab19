/*
 * Chooses the JSON name for a reflected field.
 */
package app.json;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {
    String translateName(Field field);
}
