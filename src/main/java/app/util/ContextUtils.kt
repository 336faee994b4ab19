@file:JvmName("ContextUtils")

package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows the string [resId] as a short toast. */
fun showToast(@StringRes resId: Int, context: Context) {
    Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
