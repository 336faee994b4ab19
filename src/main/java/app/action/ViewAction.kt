/*
 * Wraps a ListDataSource in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.ui.actions2.ListDataSource

class ViewAction(val component: ListDataSource) : ObjectRef()
