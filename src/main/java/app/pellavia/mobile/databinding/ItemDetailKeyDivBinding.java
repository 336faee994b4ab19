/*
 * Binds item_detail_key_div and keeps its root as a plain View, with no child lookups and no type
 * cast, so a root of any type is accepted. The private constructor leaves inflate and bind as the
 * only ways to create it.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailKeyDivBinding implements ViewBinding {
    private final View rootView;

    private ItemDetailKeyDivBinding(View rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static ItemDetailKeyDivBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_key_div, null, false));
    }

    @NonNull
    public static ItemDetailKeyDivBinding bind(@NonNull View rootView) {
        // Only null is rejected here; every other root is wrapped as it is.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDetailKeyDivBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
