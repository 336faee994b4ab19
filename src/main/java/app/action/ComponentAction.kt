package app.action

import app.report4.ContentDetailSerializer

/**
 * Carries one ContentDetailSerializer as an ObjectRef; the property is read-only.
 */
class ComponentAction(val component: ContentDetailSerializer) : ObjectRef()
