/*
 * Wraps the item_content_trailer_icon layout and keeps only its ConstraintLayout root. bind
 * requires a child with the playTrailer ID and throws a NullPointerException naming that ID when
 * it is absent. It stores no reference to that child, so any access to it goes through the root.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemContentTrailerIconBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ItemContentTrailerIconBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemContentTrailerIconBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_content_trailer_icon, null, false));
    }

    @NonNull
    public static ItemContentTrailerIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is a presence check only; the ImageButton cast still throws ClassCastException
            // if the ID belongs to a view of another type.
            id = R.id.playTrailer;
            ImageButton playTrailer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (playTrailer == null) {
                break missingId;
            }

            return new ItemContentTrailerIconBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
