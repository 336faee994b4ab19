/*
 * Collects an optional name and a required callback, then build turns them into a
 * DatabaseConfiguration with multiInstance and allowDestructiveMigration both false.
 */
package app.database

import android.content.Context

public class DatabaseConfigBuilder(private val context: Context) {

    private var name: String? = null
    private var callback: ClickIntent? = null

    public fun setName(name: String?) {
        this.name = name
    }

    public fun setCallback(callback: ClickIntent) {
        this.callback = callback
    }

    public fun build(): DatabaseConfiguration {
        // Throws IllegalArgumentException if setCallback was never called; a null name is
        // accepted.
        val c = callback ?: throw IllegalArgumentException(
            "Must set a callback to create the configuration."
        )
        return DatabaseConfiguration(
            context,
            name,
            c,
            false,
            false
        )
    }
}
