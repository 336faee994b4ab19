package app.pellavia.mobile.feat.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pellavia.mobile.feat.detail.model.SelectScreenState

/**
 * Holds the selection screen's state; the screen builds its list from its arguments and shows
 * whatever state is posted here in its place.
 */
class SelectViewModel : ViewModel() {
    private val _selectState = MutableLiveData<SelectScreenState>()
    val selectState: LiveData<SelectScreenState>
        get() = _selectState
}
