/*
 * Binds item_favorite and exposes its image, the root as item, and two text views. There is no
 * separate rootView field: getRoot returns item, which is the root cast to ConstraintLayout. bind
 * checks contentImage, then casts the root, then checks secondaryTitle and title, throwing a
 * NullPointerException with the missing ID's name at the first gap.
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

public final class ItemFavoriteBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView contentImage;

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView title;

    public ItemFavoriteBinding(@NonNull ShapeableImageView contentImage,
            @NonNull ConstraintLayout item, @NonNull TextView secondaryTitle,
            @NonNull TextView title) {
        this.contentImage = contentImage;
        this.item = item;
        this.secondaryTitle = secondaryTitle;
        this.title = title;
    }

    @NonNull
    public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_favorite, null, false));
    }

    @NonNull
    public static ItemFavoriteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentImage;
            ShapeableImageView contentImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            // The cast sits between lookups. A root of the wrong type throws ClassCastException
            // after contentImage is found but before secondaryTitle and title are checked, so when
            // both problems exist the cast error wins.
            ConstraintLayout item = (ConstraintLayout) rootView;
            id = R.id.secondaryTitle;
            TextView secondaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Constructor argument order is image, root, secondary title, title, the same order
            // the fields are declared in.
            return new ItemFavoriteBinding(contentImage, item, secondaryTitle, title);
        }
        // For example, when contentImage and secondaryTitle exist but title does not, id is
        // R.id.title here and the message names title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return item;
    }
}
