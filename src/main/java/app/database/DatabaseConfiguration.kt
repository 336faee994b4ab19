/*
 * Holds the fixed settings of a database configuration; the companion builder hands back whatever
 * DatabaseConfigBuilder RoomSql.createBuilder returns for the given context.
 */
package app.database

import android.content.Context
import sql.RoomSql

public class DatabaseConfiguration(
    public val context: Context,
    public val name: String?,
    public val callback: ClickIntent,
    public val multiInstance: Boolean,
    public val allowDestructiveMigration: Boolean,
) {
    public companion object {
        /** Returns a new [DatabaseConfigBuilder] for creating a configuration. */
        @JvmStatic
        public fun builder(context: Context): DatabaseConfigBuilder = RoomSql.createBuilder(context)
    }
}
