package notification

import android.content.Context

/**
 * Holds a [Context] so that it can be resolved through Koin.
 */
internal class AppContextHolder(_context: Context) {
    /**
     * The given Context is stored as is, and nothing else is derived from it.
     */
    val context: Context = _context
}
