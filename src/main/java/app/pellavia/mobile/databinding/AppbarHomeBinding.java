/*
 * Binds the appbar_home layout, exposing its AppBarLayout root and the TabLayout inside it. bind
 * casts the root first, then requires tab_layout below it, throwing NullPointerException with the
 * resource name if it is absent. inflate runs a new unattached tree through the same path.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.pellavia.mobile.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AppbarHomeBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; both refer to the view that bind was called with.
     */
    public final AppBarLayout appBar;

    public final TabLayout tabLayout;

    public AppbarHomeBinding(AppBarLayout appBarParam, TabLayout tabLayoutParam) {
        appBar = appBarParam;
        tabLayout = tabLayoutParam;
    }

    public static AppbarHomeBinding bind(View rootViewParam) {
        // Because the cast comes before the lookup, a wrong root type fails with
        // ClassCastException before the tab check runs.
        AppBarLayout appBarIdParam = (AppBarLayout) rootViewParam;
        int i = R.id.tab_layout;
        TabLayout TabLayoutParam = (TabLayout) ViewBindings.findChildViewById(rootViewParam, R.id.tab_layout);
        if (TabLayoutParam == null) {
            String missingId = rootViewParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AppbarHomeBinding(
        	appBarIdParam, 
        	TabLayoutParam
        );
    }


    public static AppbarHomeBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_home, null, false);
        return bind(viewParam);
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
