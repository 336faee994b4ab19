/*
 * Wraps a ListStateSource in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.ui.actions2.ListStateSource

class SourceAction(val component: ListStateSource) : ObjectRef()
