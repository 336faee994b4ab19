/*
 * Binds item_history_content and exposes its image, horizontal progress bar, two text views and
 * the ConstraintLayout root as item, which getRoot returns. bind checks contentImage and
 * progress_horizontal, casts the root, then checks secondaryTitle and title. The first missing ID
 * is named in a NullPointerException. All five references are handed to the constructor in that
 * same order.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemHistoryContentBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView contentImage;

    @NonNull
    public final ProgressBar progressHorizontal;

    @NonNull
    public final ConstraintLayout item;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView title;

    public ItemHistoryContentBinding(@NonNull ShapeableImageView contentImage,
            @NonNull ProgressBar progressHorizontal, @NonNull ConstraintLayout item,
            @NonNull TextView secondaryTitle, @NonNull TextView title) {
        this.contentImage = contentImage;
        this.progressHorizontal = progressHorizontal;
        this.item = item;
        this.secondaryTitle = secondaryTitle;
        this.title = title;
    }

    @NonNull
    public static ItemHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_history_content, null, false));
    }

    @NonNull
    public static ItemHistoryContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentImage;
            ShapeableImageView contentImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (contentImage == null) {
                break missingId;
            }

            // The lookup uses the layout ID progress_horizontal even though the field is named
            // progressHorizontal, so this ID must match the XML exactly.
            id = R.id.progress_horizontal;
            ProgressBar progressHorizontal = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            // The root cast runs after the image and progress bar are found but before the titles
            // are checked. A non-ConstraintLayout root therefore throws ClassCastException even
            // when a title view is also missing.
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

            // item is the root itself, not a child, so getRoot and item always refer to the same
            // view.
            return new ItemHistoryContentBinding(contentImage, progressHorizontal, item,
                    secondaryTitle, title);
        }
        // For example, when the progress bar is absent, the image check passes, id becomes
        // R.id.progress_horizontal, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return item;
    }
}
