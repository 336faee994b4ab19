/*
 * Binds item_line_header and keeps its headerTitle text view and its FrameLayout root. bind checks
 * the one required child directly and throws a NullPointerException with that ID's resource name
 * when it is absent. Otherwise it casts the root and builds the binding.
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
 * Binding for item_line_header. The FrameLayout root is kept as the root.
 */
public final class ItemLineHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;


    @NonNull
    public final TextView headerTitle;

    /**
     * The root is passed last, after headerTitle.
     */
    public ItemLineHeaderBinding(@NonNull TextView headerTitle, FrameLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.headerTitle = headerTitle;
    }

    @NonNull
    public static ItemLineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_line_header, null, false));
    }

    @NonNull
    public static ItemLineHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.headerTitle;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view must be a FrameLayout
        FrameLayout root = (FrameLayout) rootView;
        // The FrameLayout cast ran only after headerTitle was found, so a missing child is
        // reported before a wrong root type.
        return new ItemLineHeaderBinding(headerTitle, root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
