package app.pellavia.mobile.datastore;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * fcmToken can be read as a String or as its UTF-8 bytes.
 */
public interface TokenStoreOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The fcmToken.
   */
  String getFcmToken();
  /**
   * @return The bytes for fcmToken.
   */
  ByteString
      getFcmTokenBytes();
}
