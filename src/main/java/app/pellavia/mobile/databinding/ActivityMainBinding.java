/*
 * Holds typed references to the views of the activity_main layout. inflate builds the view tree
 * with no parent and hands its root to bind. bind looks up each required child by ID and throws
 * NullPointerException naming the first absent one. It then casts the root to ConstraintLayout and
 * wraps it with the bottom navigation, and getRoot returns that same root.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.pellavia.mobile.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Found below the root by R.id.bottomNav; bind throws rather than store null here.
     */
    public final BottomNavigationView bottomNav;

    public final ConstraintLayout rootLayout;

    public ActivityMainBinding(BottomNavigationView bottomNavParam, ConstraintLayout rootParam) {
        bottomNav = bottomNavParam;
        rootLayout = rootParam;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ActivityMainBinding bind(View parentParam) {
        // i carries the ID being checked so the failure message names it, in the
        // package:id/bottomNav form that getResourceName returns.
        int i = R.id.bottomNav;
        BottomNavigationView BottomNavigationViewParam = (BottomNavigationView) ViewBindings.findChildViewById(parentParam, R.id.bottomNav);
        if (BottomNavigationViewParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The container view is required as well: if it is absent, bind throws before any binding
        // is built.
        i = R.id.container;
        FragmentContainerView fragmentContainerViewParam = (FragmentContainerView) ViewBindings.findChildViewById(parentParam, R.id.container);
        if (fragmentContainerViewParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after both checks, so a root of another type only fails with
        // ClassCastException once both children were found.
        ConstraintLayout rootIdParam = (ConstraintLayout) parentParam;
        return new ActivityMainBinding(
        	BottomNavigationViewParam, 
        	rootIdParam
        );
    }


    public static ActivityMainBinding inflate(LayoutInflater layoutInflaterParam) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // not yet attached anywhere; the caller must add it.
        final View viewParam = layoutInflaterParam.inflate(R.layout.activity_main, null, false);
        return bind(viewParam);
    }
}
