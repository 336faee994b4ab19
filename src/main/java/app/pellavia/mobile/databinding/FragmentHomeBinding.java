/*
 * Binds fragment_home, whose root is a LinearLayout, to a nested app bar binding and a ViewPager2.
 * inflate creates the tree without a parent and calls bind. bind wraps the appBar view with
 * AppbarHomeBinding.bind, then finds the pager, casts the root and stores both.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;


    @NonNull
    public final AppbarHomeBinding appBar;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The app bar binding comes first, then the pager, with the root last.
     */
    public FragmentHomeBinding(@NonNull AppbarHomeBinding appbarHomeBinding, @NonNull ViewPager2 viewPager2, LinearLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.appBar = appbarHomeBinding;
        this.pager = viewPager2;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        int i = R.id.appBar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarView != null) {
            // If AppbarHomeBinding.bind throws, the pager lookup never happens.
            AppbarHomeBinding bind = AppbarHomeBinding.bind(appBarView);
            // i2 keeps the pager id until the pager lookup fails. Only then does i take it, so the
            // message names pager rather than appBar.
            int i2 = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
            if (viewPager2 != null) {
                // The root view must be a LinearLayout
                LinearLayout rootView = (LinearLayout) view;
                return new FragmentHomeBinding(bind, viewPager2, rootView);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent; getRoot() must be attached by the caller.
        return bind(layoutInflater.inflate(R.layout.fragment_home, (ViewGroup) null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
