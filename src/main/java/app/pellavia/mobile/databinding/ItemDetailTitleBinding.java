/*
 * Binds item_detail_title, exposing the genres and title text views and keeping the
 * ConstraintLayout root private behind getRoot. bind finds detailsGenres first, then detailsTitle.
 * If either is missing, it throws a NullPointerException naming it. The root is cast and the
 * binding built only after both are found.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final TextView detailsGenres;

    @NonNull
    public final TextView detailsTitle;

    /**
     * Argument order is genres, title, root, which matches the order in which bind collects them.
     */
    public ItemDetailTitleBinding(@NonNull TextView detailsGenres, @NonNull TextView detailsTitle, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.detailsGenres = detailsGenres;
        this.detailsTitle = detailsTitle;
    }

    @NonNull
    public static ItemDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_title, null, false));
    }

    @NonNull
    public static ItemDetailTitleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if both text views are absent the message names
        // detailsGenres, the first one tried.
        missingId: {
            id = R.id.detailsGenres;
            TextView detailsGenres = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsGenres == null) {
                break missingId;
            }

            id = R.id.detailsTitle;
            TextView detailsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsTitle == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new ItemDetailTitleBinding(detailsGenres, detailsTitle, root);
        }
        // getResourceName maps the failing ID back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
