package app.action

import account.router.AccountRouter

/**
 * Carries the account router as an ObjectRef; the property is read-only.
 */
class ComponentAction(val component: AccountRouter) : ObjectRef()
