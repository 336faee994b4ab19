/*
 * Checks that the inflated fragment_content_detail layout holds its required views, then returns a
 * binding around the root. inflate creates the tree without a parent and calls bind. bind walks a
 * fixed list of ids in order and stops at the first one that is absent. If all are present, it
 * casts the root and hands it to the private constructor. After that, getRoot is the only way into
 * the view tree.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.pellavia.mobile.R;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind only proves the seven views exist and the root is a CoordinatorLayout, so
 * callers must still find any view they need.
 */
public final class FragmentContentDetailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Private, so an instance exists only after bind's checks have all passed.
     */
    private FragmentContentDetailBinding(CoordinatorLayout rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static FragmentContentDetailBinding bind(@NonNull View view) {
        // The lookups run in the order shown, and i is updated before each one, so the exception
        // names the first missing id even when several are absent. For example, if both guideline
        // and shareButton are missing, the message names guideline.
        int i = R.id.backButton;
        // Each found view is cast to its expected type. A view with the right id but another class
        // throws ClassCastException rather than the NullPointerException below.
        if (((ImageButton) ViewBindings.findChildViewById(view, R.id.backButton)) != null) {
            i = R.id.detailsGenres;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.detailsGenres)) != null) {
                i = R.id.detailsTitle;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.detailsTitle)) != null) {
                    i = R.id.guideline;
                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                        i = R.id.posterImage;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.posterImage)) != null) {
                            i = R.id.progress_circular;
                            if (((AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progress_circular)) != null) {
                                i = R.id.shareButton;
                                if (((ImageButton) ViewBindings.findChildViewById(view, R.id.shareButton)) != null) {
                                    // The root view must be a CoordinatorLayout
                                    CoordinatorLayout rootView = (CoordinatorLayout) view;
                                    return new FragmentContentDetailBinding(rootView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The tree is inflated with no parent and is not attached, so the caller must add
        // getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_content_detail, (ViewGroup) null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind received, the same object on every call.
        return rootView;
    }
}
