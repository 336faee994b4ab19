package app.action

import app.ui.actions2.SortSource

/**
 * Wraps a SortSource as an ObjectRef; the reference never changes afterward.
 */
class SortAction(val component: SortSource) : ObjectRef()
