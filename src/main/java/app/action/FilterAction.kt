/*
 * Wraps a HomeEvents in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.home.HomeEvents

class FilterAction(val component: HomeEvents) : ObjectRef()
