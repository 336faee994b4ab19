/*
 * Turns the item_content_card_grid layout into a typed holder for its image, title and description
 * views. inflate builds the view tree with no parent and passes it to bind. bind looks up each
 * required child by ID and throws a NullPointerException naming the first one that is absent. The
 * root is stored twice, as rootView and as item, and both fields point at the same
 * ConstraintLayout; getRoot returns the item reference.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemContentCardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView contentImage;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout item;

    public ItemContentCardGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView contentImage,
            @NonNull TextView contentTitle,
            @NonNull TextView description,
            @NonNull ConstraintLayout item) {
        this.rootView = rootView;
        this.contentImage = contentImage;
        this.contentTitle = contentTitle;
        this.description = description;
        this.item = item;
    }

    @NonNull
    public static ItemContentCardGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, so the
        // caller must add it to a container itself.
        return bind(inflater.inflate(R.layout.item_content_card_grid, null, false));
    }

    @NonNull
    public static ItemContentCardGridBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break out of this labelled block leaves id
        // holding the ID that was not found, and the code after the block uses that value to build
        // the message.
        missingId: {
            id = R.id.contentImage;
            ShapeableImageView contentImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            id = R.id.contentTitle;
            TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contentTitle == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout; it runs only after all three children were found.
            ConstraintLayout item = (ConstraintLayout) rootView;

            return new ItemContentCardGridBinding((ConstraintLayout) rootView, contentImage,
                    contentTitle, description, item);
        }
        // getResourceName turns the numeric ID back into its resource name. For example, a layout
        // without the description view passes two checks, leaves id at R.id.description and
        // reports that name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return item;
    }
}
