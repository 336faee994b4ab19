/*
 * Wraps a DetailsRoot in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.pellavia.mobile.feature.details.component.DetailsRoot

class CategoryAction(val component: DetailsRoot) : ObjectRef()
