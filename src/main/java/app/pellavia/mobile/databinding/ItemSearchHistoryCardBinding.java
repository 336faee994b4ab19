/*
 * Binds item_search_history_card and exposes its image, delete button and title along with the
 * root, which is kept as a public field named root and returned by getRoot. bind checks
 * contentImage, then deleteButton, then casts the root, then checks title. The first missing ID
 * stops the build with a NullPointerException naming it.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchHistoryCardBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView contentImage;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView title;

    /**
     * Arguments follow field order: image, delete button, root, title.
     */
    public ItemSearchHistoryCardBinding(@NonNull ShapeableImageView contentImage,
            @NonNull ImageButton deleteButton, @NonNull ConstraintLayout root,
            @NonNull TextView title) {
        this.contentImage = contentImage;
        this.deleteButton = deleteButton;
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static ItemSearchHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_search_history_card, null, false));
    }

    @NonNull
    public static ItemSearchHistoryCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentImage;
            ShapeableImageView contentImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // The cast falls between the delete button and title checks. A root that is not a
            // ConstraintLayout throws ClassCastException before title is looked up.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSearchHistoryCardBinding(contentImage, deleteButton, root, title);
        }
        // For example, when deleteButton is missing, id is R.id.deleteButton here, the root cast
        // never runs, and the message names deleteButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
