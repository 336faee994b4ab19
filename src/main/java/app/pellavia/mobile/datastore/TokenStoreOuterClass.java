package app.pellavia.mobile.datastore;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holds no state, and its registerAllExtensions body is empty, so calling it adds nothing to the
 * registry.
 */
public final class TokenStoreOuterClass {
  private TokenStoreOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
