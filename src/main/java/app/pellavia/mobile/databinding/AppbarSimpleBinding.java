/*
 * Binds the appbar_simple layout, exposing the AppBarLayout root, its title TextView and its back
 * ImageButton. bind casts the root first, then requires appBarContainer, appbarTitle and
 * backButton in that order, throwing NullPointerException that names the first absent ID. Parent
 * bindings such as the about and check-update screens call bind on an included view that carries
 * this layout.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AppbarSimpleBinding implements ViewBinding {
    /**
     * Same reference that getRoot returns.
     */
    public final AppBarLayout appBar;

    public final TextView titleView;

    public final ImageButton backButton;

    public AppbarSimpleBinding(AppBarLayout appBarParam, TextView titleViewParam, ImageButton backButtonParam) {
        appBar = appBarParam;
        titleView = titleViewParam;
        backButton = backButtonParam;
    }

    public static AppbarSimpleBinding bind(View rootViewParam) {
        // The cast precedes every lookup, so a root that is not an AppBarLayout throws
        // ClassCastException even if all children exist.
        AppBarLayout appBarIdParam = (AppBarLayout) rootViewParam;
        // The appBarContainer ConstraintLayout is required; if it is absent, bind throws before
        // the title is checked.
        int i = R.id.appBarContainer;
        ConstraintLayout ConstraintLayoutParam = (ConstraintLayout) ViewBindings.findChildViewById(rootViewParam, R.id.appBarContainer);
        if (ConstraintLayoutParam == null) {
            String missingId = rootViewParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.appbarTitle;
        TextView TextViewParam = (TextView) ViewBindings.findChildViewById(rootViewParam, R.id.appbarTitle);
        if (TextViewParam == null) {
            String missingId = rootViewParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.backButton;
        ImageButton ImageButtonParam = (ImageButton) ViewBindings.findChildViewById(rootViewParam, R.id.backButton);
        if (ImageButtonParam == null) {
            String missingId = rootViewParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AppbarSimpleBinding(
        	appBarIdParam, 
        	TextViewParam, 
        	ImageButtonParam
        );
    }


    /**
     * Inflating with no parent means the root's layout parameters are not resolved against a
     * container until the caller attaches it.
     */
    public static AppbarSimpleBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.appbar_simple, null, false);
        return bind(viewParam);
    }

    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
