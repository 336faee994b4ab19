/*
 * Binds item_detail_main_action and exposes its favorite, share and watch buttons as public fields
 * alongside the ConstraintLayout root. bind looks up the three children in that fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that carries its resource
 * name. The root is cast and the binding built only when all three exist. getRoot returns the same
 * root object the constructor received.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailMainActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton favoriteButton;

    @NonNull
    public final ImageButton shareButton;

    @NonNull
    public final MaterialButton watchButton;

    public ItemDetailMainActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton favoriteButton, @NonNull ImageButton shareButton,
            @NonNull MaterialButton watchButton) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.watchButton = watchButton;
    }

    @NonNull
    public static ItemDetailMainActionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_main_action, null, false));
    }

    @NonNull
    public static ItemDetailMainActionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that after a break it identifies the missing
        // view. For example, with shareButton absent, the favorite check passes, id becomes
        // R.id.shareButton, the lookup returns null, and that name ends up in the message.
        missingId: {
            id = R.id.favoriteButton;
            ImageButton favoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.shareButton;
            ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.watchButton;
            // watchButton must be a MaterialButton; the other two must be ImageButtons. A view of
            // another type under these IDs throws ClassCastException rather than the missing-view
            // error.
            MaterialButton watchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (watchButton == null) {
                break missingId;
            }

            // The root cast happens last, so a layout whose root is not a ConstraintLayout fails
            // here with ClassCastException only after all three children were found.
            return new ItemDetailMainActionBinding((ConstraintLayout) rootView, favoriteButton,
                    shareButton, watchButton);
        }
        // Reached only through a break, so id always holds one of the three button IDs at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
