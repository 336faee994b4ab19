/*
 * Binds fragment_other to a nested header binding and an EpoxyRecyclerView. inflate makes the
 * unattached tree and calls bind. bind wraps the header view with ItemSelectHeaderBinding.bind,
 * finds the list, casts the root to ConstraintLayout and builds the binding.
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

public final class FragmentOtherBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final ItemSelectHeaderBinding header;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Header binding, then list, then root.
     */
    public FragmentOtherBinding(@NonNull ItemSelectHeaderBinding itemSelectHeaderBinding, @NonNull EpoxyRecyclerView epoxyRecyclerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.header = itemSelectHeaderBinding;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static FragmentOtherBinding bind(@NonNull View view) {
        int i = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            // If the nested bind throws, this call ends before the list is looked up.
            ItemSelectHeaderBinding bind = ItemSelectHeaderBinding.bind(headerView);
            // The list id is kept in i2 and moved into i only after the list lookup returns null.
            // As a result, each failure reports its own id.
            int i2 = R.id.recyclerView;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (epoxyRecyclerView != null) {
                // The root view must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentOtherBinding(bind, epoxyRecyclerView, rootView);
            }
            i = i2;
        }
        // Reached only when header or the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentOtherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The tree is inflated with no parent, so getRoot() must be attached by the caller.
        return bind(layoutInflater.inflate(R.layout.fragment_other, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
