/*
 * Wraps a SearchHolder in an ObjectRef subclass through one read-only property.
 */
package app.action

import app.search2.SearchHolder

class BannerAction(val component: SearchHolder) : ObjectRef()
