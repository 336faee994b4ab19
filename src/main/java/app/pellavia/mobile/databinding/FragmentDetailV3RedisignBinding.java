/*
 * Binds fragment_detail_v3_redisign and exposes its back button, error section, poster, loading
 * indicator and list as fields. inflate creates the tree without a parent and calls bind. bind
 * looks up each id in order, turns the error view into a nested ItemErrorHappenedBinding, casts
 * the root to ConstraintLayout and builds the binding. Because error is itself a binding object,
 * callers reach its views through that binding's members rather than as a single view.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pellavia.mobile.R;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentDetailV3RedisignBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ItemErrorHappenedBinding error;

    @NonNull
    public final KenBurnsView posterImage;

    @NonNull
    public final AVLoadingIndicatorView progressCircular;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments come in bind's lookup order with the root last. The error argument is the nested
     * binding that was already built, not the raw view.
     */
    public FragmentDetailV3RedisignBinding(@NonNull ImageButton imageButton, @NonNull ItemErrorHappenedBinding itemErrorHappenedBinding, @NonNull KenBurnsView kenBurnsView, @NonNull AVLoadingIndicatorView aVLoadingIndicatorView, @NonNull RecyclerView recyclerView2, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.backButton = imageButton;
        this.error = itemErrorHappenedBinding;
        this.posterImage = kenBurnsView;
        this.progressCircular = aVLoadingIndicatorView;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static FragmentDetailV3RedisignBinding bind(@NonNull View view) {
        // i follows the current id, so a null lookup reports the step that failed. For example, a
        // missing progress_circular gives a message naming progress_circular.
        int i = R.id.backButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
        if (imageButton != null) {
            i = R.id.error;
            // error is fetched as a plain View and handed to ItemErrorHappenedBinding.bind.
            // Anything that call throws ends this bind before posterImage is checked.
            View errorView = ViewBindings.findChildViewById(view, R.id.error);
            if (errorView != null) {
                // Unlike some sibling bindings, this nested binding is kept and later stored in
                // the error field.
                ItemErrorHappenedBinding bind = ItemErrorHappenedBinding.bind(errorView);
                i = R.id.posterImage;
                KenBurnsView kenBurnsView = (KenBurnsView) ViewBindings.findChildViewById(view, R.id.posterImage);
                if (kenBurnsView != null) {
                    i = R.id.progress_circular;
                    // Typed as AVLoadingIndicatorView; a different class under this id throws
                    // ClassCastException.
                    AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progress_circular);
                    if (aVLoadingIndicatorView != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView2 != null) {
                            // The root view must be a ConstraintLayout
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            return new FragmentDetailV3RedisignBinding(imageButton, bind, kenBurnsView, aVLoadingIndicatorView, recyclerView2, rootView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null, with i naming it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentDetailV3RedisignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached; the caller must place getRoot() into a
        // container.
        return bind(layoutInflater.inflate(R.layout.fragment_detail_v3_redisign, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast and stored.
        return rootView;
    }
}
