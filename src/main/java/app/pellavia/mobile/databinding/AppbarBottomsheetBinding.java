/*
 * Binds the appbar_bottomsheet layout. bind requires a selectHeaderTitle TextView somewhere below
 * the given view, then keeps only the root, cast to ConstraintLayout, which getRoot returns.
 * inflate feeds a freshly built, unattached tree through the same check.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AppbarBottomsheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private AppbarBottomsheetBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

    public static AppbarBottomsheetBinding bind(View parentParam) {
        // A missing title throws NullPointerException whose message names the ID in the
        // package:id/selectHeaderTitle form, instead of returning a partial binding.
        int i = R.id.selectHeaderTitle;
        TextView TextViewParam = (TextView) ViewBindings.findChildViewById(parentParam, R.id.selectHeaderTitle);
        if (TextViewParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root view must be a ConstraintLayout
        ConstraintLayout rootLayout = (ConstraintLayout) parentParam;

        return new AppbarBottomsheetBinding(rootLayout);
    }


    /**
     * The returned binding's root has no parent yet, so the caller must attach it.
     */
    public static AppbarBottomsheetBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_bottomsheet, null, false);
        return bind(viewParam);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
