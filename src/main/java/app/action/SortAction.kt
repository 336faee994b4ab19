/*
 * Wraps a HistoryComponent in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.ui.actions2.HistoryComponent

class SortAction(val component: HistoryComponent) : ObjectRef()
