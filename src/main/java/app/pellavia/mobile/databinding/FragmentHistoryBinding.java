/*
 * Binds fragment_history to a nested header binding and an EpoxyRecyclerView. inflate builds the
 * tree with no parent and calls bind. bind wraps the header view with
 * ItemSelectHeaderBinding.bind, finds the list, casts the root to ConstraintLayout and stores all
 * three.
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

public final class FragmentHistoryBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final ItemSelectHeaderBinding header;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Takes the header binding, then the list, then the root, in the order bind produces them.
     */
    public FragmentHistoryBinding(@NonNull ItemSelectHeaderBinding itemSelectHeaderBinding, @NonNull EpoxyRecyclerView epoxyRecyclerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.header = itemSelectHeaderBinding;
        this.recyclerView = epoxyRecyclerView;
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View view) {
        int i = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            // A throw from the nested bind propagates, and the list is never checked.
            ItemSelectHeaderBinding bind = ItemSelectHeaderBinding.bind(headerView);
            // The list id sits in i2 and replaces i only if the list is missing. A missing header
            // therefore reports header, and a missing list reports recyclerView.
            int i2 = R.id.recyclerView;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (epoxyRecyclerView != null) {
                // The root view must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentHistoryBinding(bind, epoxyRecyclerView, rootView);
            }
            i = i2;
        }
        // The message uses the full resource name of whichever id i holds at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Unattached inflate; the caller must add getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_history, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
