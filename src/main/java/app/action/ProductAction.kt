package app.action

import settings.SettingContentConfig

/**
 * Holds a SettingContentConfig that is fixed once constructed and never reassigned.
 */
class ProductAction(val component: SettingContentConfig) : ObjectRef()
