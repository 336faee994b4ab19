/*
 * Binds fragment_home_content to its single EpoxyRecyclerView. inflate creates the tree without a
 * parent and passes it to bind. bind finds the list, casts the root to ConstraintLayout and stores
 * both.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * The root is passed last, after the list.
     */
    public FragmentHomeContentBinding(@NonNull EpoxyRecyclerView epoxyRecyclerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static FragmentHomeContentBinding bind(@NonNull View view) {
        // With only one lookup, i never changes, so any failure names recyclerView.
        int i = R.id.recyclerView;
        // A view under this id that is not an EpoxyRecyclerView throws ClassCastException instead
        // of the missing-view exception.
        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (epoxyRecyclerView != null) {
            // The root view must be a ConstraintLayout
            ConstraintLayout rootView = (ConstraintLayout) view;
            return new FragmentHomeContentBinding(epoxyRecyclerView, rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Not attached to a parent; the caller adds getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_home_content, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        // Same ConstraintLayout that bind cast and stored.
        return rootView;
    }
}
