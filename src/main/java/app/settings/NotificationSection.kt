/*
 * Section variant holding a SettingViewStateStore; toString labels it Notification.
 */
package app.settings

import settings.SettingViewStateStore

data class NotificationSection(val component: SettingViewStateStore) :
    Section() {
    override fun toString(): String = "Notification(component=$component)"
}
