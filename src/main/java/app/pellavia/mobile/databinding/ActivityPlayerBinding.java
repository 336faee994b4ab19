/*
 * Wraps the root of the activity_player layout without looking up any child. inflate creates the
 * tree unattached, and bind only rejects a null root, so getRoot returns whatever view was passed
 * in.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlayerBinding implements ViewBinding {
    private final View rootView;

    private ActivityPlayerBinding(View rootViewParam) {
        this.rootView = rootViewParam;
    }

    public static ActivityPlayerBinding bind(View rootViewParam) {
        // Null is the only input refused; a view of any type is accepted.
        if (rootViewParam == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityPlayerBinding(rootViewParam);
    }


    public static ActivityPlayerBinding inflate(LayoutInflater layoutInflaterParam) {
        final View viewParam = layoutInflaterParam.inflate(R.layout.activity_player, null, false);
        return bind(viewParam);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
