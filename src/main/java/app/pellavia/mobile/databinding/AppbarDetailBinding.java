package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.pellavia.mobile.R;

import com.google.android.material.appbar.AppBarLayout;

import x4.ViewBinding;

public final class AppbarDetailBinding implements ViewBinding {
    /**
     * Only the root is checked: null throws NullPointerException "rootView", and a root that is
     * not an AppBarLayout throws ClassCastException.
     */
    public static AppbarDetailBinding bind(View rootViewParam) {
        if (rootViewParam == null) {
            throw new NullPointerException("rootView");
        }
        // The root view must be an AppBarLayout
        AppBarLayout appBarLayout = (AppBarLayout) rootViewParam;

        return new AppbarDetailBinding(

        );
    }


    public static AppbarDetailBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_detail, null, false);
        return bind(viewParam);
    }
}
