/*
 * Subscribe and unsubscribe actions for the app-update topic, plus a system-topic subscription.
 */
package app.pellavia.mobile.feat.fcm

interface TopicSubscriber {
    fun subscribeToApplicationUpdate()
    fun unsubscribeFromApplicationUpdate()
    fun subscribeToSystemTopic()
}
