/*
 * A callback that receives a name, a script config and a Kotlin continuation.
 */
package app.engine.script;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(String name, ScriptConfig config, Continuation cont);
}
