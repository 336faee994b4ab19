/*
 * Read-only view of the three boolean notification flags that both the Settings protobuf-lite
 * message and its builder expose.
 */
package app.pellavia.mobile.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SettingsOrBuilder extends
    MessageLiteOrBuilder {

  boolean getIsEnableSystemDevNotification();

  boolean getIsEnableMediaPlayerNotification();

  boolean getIsEnableAppUpdateNotification();
}
