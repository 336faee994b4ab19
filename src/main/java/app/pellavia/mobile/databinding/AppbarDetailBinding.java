/*
 * Wraps the appbar_detail layout root as an AppBarLayout without looking up any child. inflate
 * builds the tree unattached and passes it to bind, whose only checks are for null and the cast.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.pellavia.mobile.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class AppbarDetailBinding implements ViewBinding {
    private final AppBarLayout rootView;

    private AppbarDetailBinding(AppBarLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

    /**
     * A null root throws NullPointerException with the message rootView. A non-null view that is
     * not an AppBarLayout throws ClassCastException at the cast below.
     */
    public static AppbarDetailBinding bind(View rootViewParam) {
        if (rootViewParam == null) {
            throw new NullPointerException("rootView");
        }
        // The root view must be an AppBarLayout
        AppBarLayout appBarLayout = (AppBarLayout) rootViewParam;

        return new AppbarDetailBinding(appBarLayout);
    }


    public static AppbarDetailBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_detail, null, false);
        return bind(viewParam);
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
