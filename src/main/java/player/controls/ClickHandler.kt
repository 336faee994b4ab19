/*
 * Dispatches clicks by kind to one of ten actions on a cast target: two player parameter updates
 * that close the settings window, a settings row that opens the speed or audio submenu, resizing
 * and reopening a speed or track popup, dismissing dialogs, clearing a search field, a search
 * click, and a password visibility toggle. Every branch casts target without a check, so the
 * target type must match kind, and any kind above 8 falls to the password branch.
 */
package player.controls

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.mediarouter.app.g_2
import app.pellavia.mobile.R
import app.pellavia.mobile.media.widget.PlaybackSpeedSelectionView
import app.pellavia.mobile.media.widget.TrackSelectionView
import com.google.android.material.datepicker.m_2
import textinput.PasswordField
import textinput.SearchController
import textinput.SearchField

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener{
        override fun onClick(it: View?){
            when (kind) {
                0 ->  {
                    val d = target as Dialog
                    val player = d.controlView.player
                    // Nothing happens unless a player is attached and Q0(29) returns true;
                    // otherwise the click is ignored and the window stays open.
                    if (player != null && player.Q0(29)) {
                        player.x(player.C0()
                            .h()
                            .d(1)
                            .i(1)
                            .b())
                        // Index 1 of subTexts gets the auto track-selection label so the settings
                        // list shows the reset before the window closes.
                        d.controlView.settingsAdapter.subTexts[1] =  d.controlView.getResources().getString(R.string.exo_track_selection_auto)
                        d.controlView.settingsWindow.dismiss()
                    }
                }

                1 -> {
                    val trackSelectionView = target as SettingsRowHolder
                    // Resolves this row's position within its adapter; a missing s, r or adapter,
                    // or a V result of -1, yields -1.
                    val trackNameIndex = if (trackSelectionView.s == null || trackSelectionView.r == null || trackSelectionView.r!!.adapter == null || trackSelectionView.r!!.V(trackSelectionView) == -1) -1
                else trackSelectionView.r!!.adapter!!.findRelativeAdapterPositionIn(trackSelectionView.s!!, trackSelectionView, trackSelectionView.r!!.V(trackSelectionView))
                    val view = trackSelectionView.controlView
                    val anchorView: View = view.settingsButton
                    // Position 0 opens the speed list and 1 the audio track list, both anchored to
                    // the settings button; -1 or any other row only dismisses the window.
                    when (trackNameIndex) {
                        0 -> {
                            view.showSettingsWindow(view.playbackSpeedAdapter, anchorView)
                        }
                        1 -> {
                            view.showSettingsWindow(view.audioTrackAdapter, anchorView)
                        }
                        else -> view.settingsWindow.dismiss()
                    }
                }
                2 -> {
                    val d = target as Dialog
                    val player = d.controlView.player
                    if (player != null && player.Q0(29)) {
                        // Same guard as kind 0, but the chain passes 3 and calls g(), and the
                        // subtext is left unchanged.
                        player.x(player.C0()
                            .h()
                            .d(3)
                            .g()
                            .b())
                        d.controlView.settingsWindow.dismiss()
                    }
                }
                3 -> {
                    val mediaRouteChooserDialog = target as g_2
                    mediaRouteChooserDialog.dismiss()
                }
                4 -> {
                    val arr = target as PlaybackSpeedSelectionView
                    val adapter = arr.speedAdapter
                    arr.recyclerView.adapter = adapter
                    // A spec of 0 means unspecified with size 0, so the list reports its natural
                    // size before it is clamped to the root view.
                    arr.recyclerView.measure(0, 0)
                    val widthPadding = arr.rootView.width - arr.popupMargin * 2
                    val heightPadding = arr.rootView.height - arr.popupMargin * 2
                    // Each side is capped at the root size minus a margin on both edges: root
                    // width 1080, margin 16 and list width 1200 give 1048.
                    arr.popupWindow!!.width = arr.recyclerView.measuredWidth.coerceAtMost(widthPadding)

                    arr.popupWindow!!.height = arr.recyclerView.measuredHeight.coerceAtMost(heightPadding)

                    // Dismissing first lets showAsDropDown reopen the popup with the new width and
                    // height.
                    arr.popupWindow!!.dismiss()
                    // Right-aligns the popup with one margin of inset (1080 - 1048 - 16 = 16); the
                    // negative y offset lifts it by its height plus a margin above the anchor's
                    // bottom edge.
                    val xOffset = arr.rootView.width - arr.popupWindow!!.width - arr.popupMargin
                    val yOffset = -arr.popupWindow!!.height - arr.popupMargin
                    arr.popupWindow!!.showAsDropDown(arr.rootView, xOffset, yOffset)
                }
                5 -> {
                    val view = target as TrackSelectionView
                    val adapter = view.trackAdapter
                    view.recyclerView.adapter = adapter
                    view.recyclerView.measure(0, 0)

                    val widthPadding = view.rootView.width - 2 * view.popupMargin
                    val heightPadding = view.rootView.height - 2 * view.popupMargin
                    val popupWidth = view.recyclerView.measuredWidth.coerceAtMost(widthPadding)
                    view.popupWindow!!.width = popupWidth

                    val popupHeight = view.recyclerView.measuredHeight.coerceAtMost(heightPadding)

                    view.popupWindow!!.height = popupHeight

                    // Same dismiss-and-reopen step as kind 4 so the clamped size takes effect.
                    view.popupWindow!!.dismiss()
                    val xOffset = view.rootView.width - view.popupWindow!!.width - view.popupMargin
                    val yOffset = -view.popupWindow!!.height - view.popupMargin
                    view.popupWindow!!.showAsDropDown(view.rootView, xOffset, yOffset)
                }
                6 -> {
                    val d = target as m_2
                    d.j( )
                }
                7 -> {
                    val searchField = target as SearchField

                    // With no edit text the click does nothing and onTextCleared is not called.
                    searchField.editText?.let {
                        it.text?.clear()
                        searchField.onTextCleared()
                    }
                }
                8 -> (target as SearchController).handleClick()
                else -> {
                    val textInputLayout = target as PasswordField
                    textInputLayout.textView?.let {
                        // The selection end is read before the transformation method is swapped
                        // and restored afterwards so the cursor keeps its place; -1 (no selection)
                        // is not restored.
                        val selStart = it.selectionEnd
                        // A password transformation means the text is masked, so removing it
                        // reveals the text; any other method, including none, masks it.
                        if (it.transformationMethod is PasswordTransformationMethod) {
                            it.transformationMethod = null
                        } else {
                            it.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (selStart >= 0) {
                            it.setSelection(selStart)
                        }
                        textInputLayout.onVisibilityToggled()
                    }

                }
            }


        }
    }
