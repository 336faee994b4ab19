/*
 * Binds item_detail_extra_fields, whose root is itself a TextView with no children to look up, so
 * bind only checks for null and casts the root.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailExtraFieldsBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemDetailExtraFieldsBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemDetailExtraFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_extra_fields, null, false));
    }

    @NonNull
    public static ItemDetailExtraFieldsBinding bind(@NonNull View rootView) {
        // A null argument is rejected with the message "rootView"; a non-null root of another type
        // fails in the TextView cast with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDetailExtraFieldsBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
