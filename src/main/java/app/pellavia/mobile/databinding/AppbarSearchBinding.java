/*
 * Validates the appbar_search layout before wrapping its root. bind checks, in fixed order, for
 * the cancel and clear buttons, the query field, the search background and field containers, and
 * the placeholder button. It stops at the first absent ID with a NullPointerException that names
 * it. Only after all six are found is the root cast to FrameLayout and wrapped for getRoot.
 * inflate builds a new tree with no parent and sends it through bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.pellavia.mobile.R;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AppbarSearchBinding implements ViewBinding {
    private final FrameLayout rootView;

    private AppbarSearchBinding(FrameLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

    public static AppbarSearchBinding bind(View parentParam) {
        // i is reassigned before each lookup, so the error path reports the ID that was just
        // searched rather than an earlier one.
        int i = R.id.cancel_button;
        // The lookup searches only the children of parentParam and their descendants, so an ID
        // carried by the root view itself would not satisfy this check.
        ImageButton ImageButtonParam = (ImageButton) ViewBindings.findChildViewById(parentParam, R.id.cancel_button);
        if (ImageButtonParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.clear_button;
        ImageButton ImageButtonParam2 = (ImageButton) ViewBindings.findChildViewById(parentParam, R.id.clear_button);
        if (ImageButtonParam2 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The query field is typed as TextInputEditText; a view with this ID of another class
        // fails the cast with ClassCastException instead of the missing-ID error.
        i = R.id.query;
        TextInputEditText TextInputEditTextParam = (TextInputEditText) ViewBindings.findChildViewById(parentParam, R.id.query);
        if (TextInputEditTextParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.search_background;
        FrameLayout FrameLayoutParam = (FrameLayout) ViewBindings.findChildViewById(parentParam, R.id.search_background);
        if (FrameLayoutParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.search_field;
        LinearLayout LinearLayoutParam = (LinearLayout) ViewBindings.findChildViewById(parentParam, R.id.search_field);
        if (LinearLayoutParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This is the last required child: if every earlier ID exists but this one does not, the
        // message names search_placeholder.
        i = R.id.search_placeholder;
        Button ButtonParam = (Button) ViewBindings.findChildViewById(parentParam, R.id.search_placeholder);
        if (ButtonParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view must be a FrameLayout
        FrameLayout rootLayout = (FrameLayout) parentParam;

        return new AppbarSearchBinding(rootLayout);
    }


    /**
     * The new tree is not attached to any parent, so the caller must add getRoot to its own
     * hierarchy.
     */
    public static AppbarSearchBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_search, null, false);
        return bind(viewParam);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
