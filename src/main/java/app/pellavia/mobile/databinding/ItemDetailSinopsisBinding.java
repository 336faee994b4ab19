/*
 * Binds item_detail_sinopsis and keeps the ExpandableTextView description plus the
 * ConstraintLayout root. bind also requires descriptionTitle, expand_collapse and expandable_text,
 * checking them after description in that order, but stores none of them. Any missing ID aborts
 * with a NullPointerException that names it. The root cast follows all four checks.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailSinopsisBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final ExpandableTextView description;

    /**
     * The root is passed last, after description, matching the order in which bind obtains them.
     */
    public ItemDetailSinopsisBinding(@NonNull ExpandableTextView description, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.description = description;
    }

    @NonNull
    public static ItemDetailSinopsisBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_detail_sinopsis, null, false));
    }

    @NonNull
    public static ItemDetailSinopsisBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.description;
            // A view under this ID that is not an ExpandableTextView throws ClassCastException
            // here instead of the missing-view error.
            ExpandableTextView description = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionTitle;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // expand_collapse and expandable_text are searched from the root, so they count as
            // present even when nested inside the description view.
            id = R.id.expand_collapse;
            if (((ImageButton) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.expandable_text;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The root view must be a ConstraintLayout
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new ItemDetailSinopsisBinding(description, root);
        }
        // id holds whichever of the four IDs failed first. For example, when description exists
        // but descriptionTitle does not, the message names descriptionTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
