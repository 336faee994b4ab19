/*
 * Validates the dialog_track_selection layout before wrapping its LinearLayout root. bind
 * requires, in order, cancel and OK buttons, a TabLayout and a ViewPager, and throws
 * NullPointerException naming the first missing ID. Only then is the root cast and stored for
 * getRoot. inflate builds a fresh unattached tree and runs it through bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.pellavia.mobile.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTrackSelectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DialogTrackSelectionBinding(LinearLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

    public static DialogTrackSelectionBinding bind(View parentParam) {
        int i = R.id.track_selection_dialog_cancel_button;
        // Cancel is checked before OK, so a layout lacking both reports
        // track_selection_dialog_cancel_button.
        Button ButtonParam = (Button) ViewBindings.findChildViewById(parentParam, R.id.track_selection_dialog_cancel_button);
        if (ButtonParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.track_selection_dialog_ok_button;
        Button ButtonParam2 = (Button) ViewBindings.findChildViewById(parentParam, R.id.track_selection_dialog_ok_button);
        if (ButtonParam2 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.track_selection_dialog_tab_layout;
        // Typed as the Material TabLayout; a view with this ID of another class throws
        // ClassCastException rather than the missing-ID error.
        TabLayout TabLayoutParam = (TabLayout) ViewBindings.findChildViewById(parentParam, R.id.track_selection_dialog_tab_layout);
        if (TabLayoutParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.track_selection_dialog_view_pager;
        // ViewPager here is the androidx.viewpager class, so a ViewPager2 under this ID would fail
        // the cast.
        ViewPager ViewPagerParam = (ViewPager) ViewBindings.findChildViewById(parentParam, R.id.track_selection_dialog_view_pager);
        if (ViewPagerParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view must be a LinearLayout
        LinearLayout rootLayout = (LinearLayout) parentParam;

        // The root type is checked last, after every child lookup has succeeded.
        return new DialogTrackSelectionBinding(rootLayout);
    }


    public static DialogTrackSelectionBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.dialog_track_selection, null, false);
        return bind(viewParam);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
