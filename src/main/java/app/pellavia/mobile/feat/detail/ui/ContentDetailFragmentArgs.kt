/*
 * Reads the content detail screen's arguments from a Bundle: a required Long under "itemId",
 * exposed as id, and an optional poster String.
 */
package app.pellavia.mobile.feat.detail.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentDetailFragmentArgs(
  val id: Long,
  val poster: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ContentDetailFragmentArgs {
      bundle.setClassLoader(ContentDetailFragmentArgs::class.java.classLoader)
      val __itemId : Long
      // A missing "itemId" throws IllegalArgumentException. The poster becomes null both when its
      // key is absent and when it was stored as null.
      if (bundle.containsKey("itemId")) {
        __itemId = bundle.getLong("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val __poster : String?
      if (bundle.containsKey("poster")) {
        __poster = bundle.getString("poster")
      } else {
        __poster = null
      }
      return ContentDetailFragmentArgs(__itemId, __poster)
    }
  }
}
