/*
 * Rebuilds the item select screen's single argument from a Bundle. It reads the SelectItemModel
 * stored under "select" into item and rejects a missing or null value with
 * IllegalArgumentException.
 */
package app.pellavia.mobile.feat.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.pellavia.mobile.feat.detail.model.SelectItemModel
import java.io.Serializable

data class ContentItemSelectFragmentArgs(
  val item: SelectItemModel
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentItemSelectFragmentArgs {
      // Setting the class loader lets the Bundle find the app's classes when it unparcels the
      // stored SelectItemModel.
      bundle.setClassLoader(ContentItemSelectFragmentArgs::class.java.classLoader)
      val __select : SelectItemModel?
      if (bundle.containsKey("select")) {
        if (Parcelable::class.java.isAssignableFrom(SelectItemModel::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectItemModel::class.java)) {
          // The type check guards this untyped get. A value of another type under "select" fails
          // with ClassCastException at the cast.
          __select = bundle.get("select") as SelectItemModel?
        } else {
          throw UnsupportedOperationException("${SelectItemModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__select == null) {
          throw IllegalArgumentException("Argument \"select\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"select\" is missing and does not have an android:defaultValue")
      }
      return ContentItemSelectFragmentArgs(__select)
    }
  }
}
