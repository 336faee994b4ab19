/*
 * Adapts an Android SQLiteProgram to SqlBinder by forwarding every bind and close call; the
 * overrides are final, so subclasses can add methods but cannot change binding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import app.database.SqlBinder

open class SqliteProgramWrapper(val program: SQLiteProgram) : SqlBinder {
    final override fun bindLong(index: Int, value: Long) { program.bindLong(index, value) }
    /**
     * Takes the value before the index, unlike the other bind methods, and passes them on index
     * first.
     */
    final override fun bindDouble(value: Double, index: Int) { program.bindDouble(index, value) }
    final override fun bindString(index: Int, value: String) { program.bindString(index, value) }
    final override fun bindBlob(index: Int, value: ByteArray) { program.bindBlob(index, value) }
    final override fun bindNull(index: Int) { program.bindNull(index) }
    final override fun close() { program.close() }
}
