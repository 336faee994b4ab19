package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pellavia.mobile.R;

import viewutil.ViewUtils;

import binding.LayoutBinding;

/**
 * Binding for item_line_header. The FrameLayout root is not kept.
 */
public final class ItemLineHeaderBinding implements LayoutBinding {

    @NonNull
    public final TextView headerTitle;

    public ItemLineHeaderBinding(@NonNull TextView headerTitle) {
        this.headerTitle = headerTitle;
    }

    @NonNull
    public static ItemLineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_line_header, null, false));
    }

    @NonNull
    public static ItemLineHeaderBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block, and the failure is thrown
        // directly.
        int id = R.id.headerTitle;
        TextView headerTitle = (TextView) ViewUtils.findChildViewById(rootView, id);
        if (headerTitle == null) {
            // The message carries the resource name of headerTitle.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view must be a FrameLayout
        FrameLayout root = (FrameLayout) rootView;
        return new ItemLineHeaderBinding(headerTitle);
    }
}
