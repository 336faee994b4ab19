/*
 * Rebuilds the list screen's navigation argument from a Bundle. It needs a non-null LoadMoreItem
 * under the key "loadMoreRequest" and throws otherwise.
 */
package app.pellavia.mobile.feat.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.pellavia.mobile.shared.model.navigation.LoadMoreItem
import java.io.Serializable

public data class ContentListFragmentArgs(
  public val loadMoreRequest: LoadMoreItem,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentListFragmentArgs {
      // Setting the class loader lets the Bundle unparcel LoadMoreItem, an app class the default
      // loader may not find.
      bundle.setClassLoader(ContentListFragmentArgs::class.java.classLoader)
      val __loadMoreRequest : LoadMoreItem?
      if (bundle.containsKey("loadMoreRequest")) {
        // The class is checked at runtime, so a LoadMoreItem that is neither Parcelable nor
        // Serializable fails with UnsupportedOperationException instead of a cast error.
        if (Parcelable::class.java.isAssignableFrom(LoadMoreItem::class.java) ||
            Serializable::class.java.isAssignableFrom(LoadMoreItem::class.java)) {
          __loadMoreRequest = bundle.get("loadMoreRequest") as LoadMoreItem?
        } else {
          throw UnsupportedOperationException(LoadMoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key holding null is rejected just like a missing key, so the constructor only ever
        // gets a non-null item.
        if (__loadMoreRequest == null) {
          throw IllegalArgumentException("Argument \"loadMoreRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loadMoreRequest\" is missing and does not have an android:defaultValue")
      }
      return ContentListFragmentArgs(__loadMoreRequest)
    }
  }
}
