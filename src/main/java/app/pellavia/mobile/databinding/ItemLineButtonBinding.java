/*
 * Binds item_line_button and keeps its buttonName text view and its FrameLayout root. With a
 * single required child, bind checks it directly instead of using a labelled block, and throws a
 * NullPointerException with the ID's resource name when it is missing.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_line_button. The FrameLayout root is kept as the root.
 */
public final class ItemLineButtonBinding implements ViewBinding {
    private final FrameLayout rootView;


    @NonNull
    public final TextView buttonName;

    /**
     * The root is passed last, after buttonName.
     */
    public ItemLineButtonBinding(@NonNull TextView buttonName, FrameLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.buttonName = buttonName;
    }

    @NonNull
    public static ItemLineButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_line_button, null, false));
    }

    @NonNull
    public static ItemLineButtonBinding bind(@NonNull View rootView) {
        int id = R.id.buttonName;
        TextView buttonName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view must be a FrameLayout
        FrameLayout root = (FrameLayout) rootView;
        // The FrameLayout cast ran only after buttonName was found, so a missing child is reported
        // before a wrong root type.
        return new ItemLineButtonBinding(buttonName, root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
