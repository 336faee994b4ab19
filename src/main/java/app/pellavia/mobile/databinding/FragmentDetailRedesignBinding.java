/*
 * Validates fragment_detail_redesign, including what lies under its detail and error views, and
 * wraps only its ConstraintLayout root. inflate creates the tree with no parent and calls bind.
 * bind checks ids in a fixed order and passes the detail and error views to their own binding
 * classes' bind methods, then drops the results. A failure at any step ends the whole call.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.pellavia.mobile.R;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind validates the layout, including the nested detail and error layouts, and
 * keeps nothing.
 */
public final class FragmentDetailRedesignBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private FragmentDetailRedesignBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static FragmentDetailRedesignBinding bind(@NonNull View view) {
        int i = R.id.backButton;
        if (((ImageButton) ViewBindings.findChildViewById(view, R.id.backButton)) != null) {
            i = R.id.detail;
            // detail is taken as a plain View and passed to IncludeContentDetailBinding.bind,
            // which does the checks for what lies under it.
            View detailView = ViewBindings.findChildViewById(view, R.id.detail);
            if (detailView != null) {
                // The result is discarded, so this call is made only for its effect. If it throws,
                // this bind ends before error is looked up.
                IncludeContentDetailBinding.bind(detailView);
                i = R.id.error;
                View errorView = ViewBindings.findChildViewById(view, R.id.error);
                if (errorView != null) {
                    // Same pattern as detail: if ItemErrorHappenedBinding.bind throws, the checks
                    // for posterImage and the later ids never run.
                    ItemErrorHappenedBinding.bind(errorView);
                    i = R.id.posterImage;
                    // posterImage must be a KenBurnsView here; a different view class under this
                    // id throws ClassCastException.
                    if (((KenBurnsView) ViewBindings.findChildViewById(view, R.id.posterImage)) != null) {
                        i = R.id.progress_circular;
                        if (((AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progress_circular)) != null) {
                            i = R.id.scroll_content;
                            if (((NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_content)) != null) {
                                // The root view must be a ConstraintLayout
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                return new FragmentDetailRedesignBinding(rootView);
                            }
                        }
                    }
                }
            }
        }
        // Only failures of this method's own lookups reach this line. Anything thrown by the two
        // nested bind calls passes up unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentDetailRedesignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The tree is inflated unattached, so getRoot() must be added to a container by the
        // caller.
        return bind(layoutInflater.inflate(R.layout.fragment_detail_redesign, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
