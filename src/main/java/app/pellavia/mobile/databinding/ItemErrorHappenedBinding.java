/*
 * Binds item_error_happened and exposes its retry button together with the ConstraintLayout root.
 * bind first requires a descriptionTitle text view, which it checks but does not keep, then the
 * retryButton. The thrown NullPointerException names the first one that is absent.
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

public final class ItemErrorHappenedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton retryButton;

    public ItemErrorHappenedBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @NonNull
    public static ItemErrorHappenedBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_error_happened, null, false));
    }

    @NonNull
    public static ItemErrorHappenedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because descriptionTitle is checked first, a layout missing both views reports
            // descriptionTitle, not retryButton.
            id = R.id.descriptionTitle;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.retryButton;
            MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The root is cast only after both children exist, so a wrong root type surfaces as
            // ClassCastException only once the ID checks have passed.
            return new ItemErrorHappenedBinding((ConstraintLayout) rootView, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
