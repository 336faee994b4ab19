/*
 * Wraps a ContentComponent in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.content.component.ContentComponent

class OfferAction(val component: ContentComponent) : ObjectRef()
