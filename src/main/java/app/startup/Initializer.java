/*
 * Startup component run by AppInitializer. dependencies, which must not return null, lists the
 * classes to run first; create returns the value cached for this class.
 */
package app.startup;

import android.content.Context;

import errors.InitializationException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Initializer {
    Object create(Context context) throws InitializationException, NoSuchMethodException, InvocationTargetException;

    List dependencies();
}
