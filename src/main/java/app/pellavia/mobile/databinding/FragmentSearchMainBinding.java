/*
 * Binds fragment_search_main, whose root is a MotionLayout, to its list and search field. inflate
 * creates the tree with no parent and calls bind. bind checks headerTitle, finds the list, casts
 * the root, then finds searchField and builds the binding.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSearchMainBinding implements ViewBinding {
    private final MotionLayout rootView;


    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView searchField;

    /**
     * The list comes first, then the search field, with the root last.
     */
    public FragmentSearchMainBinding(@NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull AppCompatTextView appCompatTextView, MotionLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.recyclerView = epoxyRecyclerView;
        this.searchField = appCompatTextView;
    }

    @NonNull
    public static FragmentSearchMainBinding bind(@NonNull View view) {
        // headerTitle is only tested for presence and is not stored.
        int i = R.id.headerTitle;
        if (((TextView) ViewBindings.findChildViewById(view, R.id.headerTitle)) != null) {
            i = R.id.recyclerView;
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (epoxyRecyclerView != null) {
                // The root view must be a MotionLayout
                MotionLayout motionLayout = (MotionLayout) view;
                // The root cast above runs before this lookup. A root that is not a MotionLayout
                // therefore throws ClassCastException even when searchField is missing.
                i = R.id.searchField;
                // A view under searchField must be an AppCompatTextView, or the cast throws
                // ClassCastException.
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.searchField);
                if (appCompatTextView != null) {
                    return new FragmentSearchMainBinding(epoxyRecyclerView, appCompatTextView, motionLayout);
                }
            }
        }
        // i names whichever of headerTitle, recyclerView or searchField was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Not attached to a parent; the caller adds getRoot() to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_search_main, (ViewGroup) null, false));
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
