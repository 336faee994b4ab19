/*
 * Binds item_detail_continue_action after checking that its attribute_name text view and
 * continueWatchButton button exist, then wraps the ConstraintLayout root. The constructor is
 * private, so instances come only from inflate or bind. Neither child is kept as a field, and the
 * binding exposes just the root through getRoot.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailContinueActionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private ItemDetailContinueActionBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static ItemDetailContinueActionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_continue_action, null, false));
    }

    @NonNull
    public static ItemDetailContinueActionBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in a fixed order and id is updated before each one. When both views
        // are missing, the exception names attribute_name, the first one checked.
        missingId: {
            id = R.id.attribute_name;
            TextView attributeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attributeName == null) {
                break missingId;
            }

            id = R.id.continueWatchButton;
            MaterialButton continueWatchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueWatchButton == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The root cast above runs only after both children were found, so a missing child is
            // reported before a wrong root type would be.
            return new ItemDetailContinueActionBinding(root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
