/*
 * Runs a stored action and adapts its result by kind: returned as is, replaced by true or Unit,
 * wrapped, or checked as a File.
 */
package datastore

import collection.ListProvider
import holder.SingleValue
import java.io.File

// kind selects which of the merged actions this thunk performs
class IndexedThunk(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            3 -> action()
            4 -> action()
            7 -> action()
            8 -> action()
            9 -> action()
            10 -> {
                // Kind 10 needs the action to return a File with extension preferences_pb; a name
                // ending in .json fails the check with IllegalStateException.
                val file = action() as File
                check(file.extension == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: preferences_pb" }
                file
            }
            23 -> action()
            5 -> {
                action()
                true
            }
            6 -> {
                action()
                true
            }
            in 11..22 -> {
                runAction()
                Unit
            }
            // Kind 24 wraps the result in SingleValue, while any unmatched kind, such as 25, casts
            // the result to a List for ListProvider.
            24 -> SingleValue(action())
            else -> ListProvider(action() as List<Any?>)
        }
    }

    fun runAction() {
        action()
    }
}
