/*
 * Adds statement execution to the program wrapper, with one SQLiteStatement used for both binding
 * and running.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import app.database.SqlStatementBinder

class SqliteStatementWrapper(val statement: SQLiteStatement) : SqlStatementBinder,
                                                               SqliteProgramWrapper(statement) {
    override fun executeInsert(): Long = statement.executeInsert()
    /**
     * Returns the number of rows affected.
     */
    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
