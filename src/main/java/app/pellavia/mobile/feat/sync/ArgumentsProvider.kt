/*
 * Returns the fragment's arguments on each call and throws IllegalStateException when they are
 * null.
 */
package app.pellavia.mobile.feat.sync

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
