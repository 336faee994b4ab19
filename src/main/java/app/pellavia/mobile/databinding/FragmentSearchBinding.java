/*
 * Checks fragment_search for its list and search bar, then wraps only the ConstraintLayout root.
 * inflate creates the tree without a parent and calls bind. bind checks the list, passes the
 * search bar view to AppbarSearchBinding.bind, casts the root and builds the binding.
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

/**
 * Keeps only the root. bind checks the list and the search bar include, then keeps neither.
 */
public final class FragmentSearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private FragmentSearchBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        // The list is checked before search_bar, so a layout missing both reports recyclerView.
        int i = R.id.recyclerView;
        if (((EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView)) != null) {
            i = R.id.search_bar;
            View searchBar = ViewBindings.findChildViewById(view, R.id.search_bar);
            if (searchBar != null) {
                // The result is dropped. A throw from this call ends bind before the root cast.
                AppbarSearchBinding.bind(searchBar);
                // The root view must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentSearchBinding(rootView);
            }
        }
        // Only this method's own null lookups reach here; a throw from the nested bind passes up
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent, so the caller attaches getRoot().
        return bind(layoutInflater.inflate(R.layout.fragment_search, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
