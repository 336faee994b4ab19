/*
 * Intent carrying the personal catalog tab the executor writes as the active tab.
 */
package app.settings.store

import settings.model.PersonalCatalogTab

class CatalogIntent(val catalog: PersonalCatalogTab) : SettingIntent()
