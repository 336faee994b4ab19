/*
 * Subscribes this device to Firebase Cloud Messaging topics by name; the two shortcut methods pass
 * fixed topic names to subscribeToTopic.
 */
package app.pellavia.mobile.feat.fcm

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

class HdmTopicSubscriber {

    fun subscribeToApplicationUpdate() = subscribeToTopic("update_topic")

    fun subscribeToSystemTopic() = subscribeToTopic("dev_topic")

    fun subscribeToTopic(topicName: String) {
        val messaging = Firebase.messaging
        messaging.subscribeToTopic(topicName)
    }

    companion object
}
