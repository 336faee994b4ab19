/*
 * Binds item_detail_short_info, which must contain four children; the binding keeps three of them
 * plus the root. bind checks attribute_name, attribute_value, container and div in that order.
 * container must exist but is not stored. The root is held privately and reached only through
 * getRoot.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_detail_short_info. Keeps the root, the two text views and the divider.
 */
public final class ItemDetailShortInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final TextView attributeName;

    @NonNull
    public final TextView attributeValue;

    @NonNull
    public final View div;

    /**
     * The root is passed last, after the three child views, which is the order bind collects them
     * in.
     */
    public ItemDetailShortInfoBinding(@NonNull TextView attributeName,
            @NonNull TextView attributeValue, @NonNull View div, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
        this.div = div;
    }

    @NonNull
    public static ItemDetailShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_short_info, null, false));
    }

    @NonNull
    public static ItemDetailShortInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.attribute_name;
            TextView attributeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attributeName == null) {
                break missingId;
            }

            id = R.id.attribute_value;
            TextView attributeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attributeValue == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The root cast just above runs before the container and div checks. A layout with a
            // non-ConstraintLayout root therefore fails with ClassCastException even if one of
            // those later children is also missing.
            id = R.id.container;
            // The container lookup is only tested for null and then discarded, but its
            // LinearLayout cast still throws if that ID is on a view of another type.
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.div;
            View div = ViewBindings.findChildViewById(rootView, id);
            if (div == null) {
                break missingId;
            }

            return new ItemDetailShortInfoBinding(attributeName, attributeValue, div, root);
        }
        // For example, a layout without the divider passes the first three checks and leaves id at
        // R.id.div when its lookup returns null, so the message names div.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
