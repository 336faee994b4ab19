/*
 * A ViewModel that forwards every CastViewModelDelegate member to the injected delegate through
 * Kotlin class delegation.
 */
package app.pellavia.mobile.feat.main

import androidx.lifecycle.ViewModel
import app.pellavia.mobile.cast.CastViewModelDelegate

class ApplicationViewModel(
    private val castViewModelDelegate: CastViewModelDelegate
) : ViewModel(), CastViewModelDelegate by castViewModelDelegate
