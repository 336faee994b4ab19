/*
 * Binds fragment_favorite, giving callers a nested header binding and an EpoxyRecyclerView.
 * inflate creates the unattached tree and calls bind. bind turns the header view into an
 * ItemSelectHeaderBinding, finds the list, casts the root to ConstraintLayout and builds the
 * binding.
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

public final class FragmentFavoriteBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final ItemSelectHeaderBinding header;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * The root comes last. The header argument is the nested binding, not the header view itself.
     */
    public FragmentFavoriteBinding(@NonNull ItemSelectHeaderBinding itemSelectHeaderBinding, @NonNull EpoxyRecyclerView epoxyRecyclerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.header = itemSelectHeaderBinding;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static FragmentFavoriteBinding bind(@NonNull View view) {
        int i = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            // If ItemSelectHeaderBinding.bind throws, this method ends before the list is looked
            // up.
            ItemSelectHeaderBinding bind = ItemSelectHeaderBinding.bind(headerView);
            // i2 holds the list id separately from i and is copied into i only when the list
            // lookup fails, so the message names recyclerView. If header is missing, i keeps the
            // header id.
            int i2 = R.id.recyclerView;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (epoxyRecyclerView != null) {
                // The root view must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentFavoriteBinding(bind, epoxyRecyclerView, rootView);
            }
            i = i2;
        }
        // Reached only when header or the list was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The tree is inflated without a parent, so the caller attaches getRoot().
        return bind(layoutInflater.inflate(R.layout.fragment_favorite, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
