/*
 * Wraps the inflated fragment_check_update_state layout so callers can reach four of its text
 * views as typed fields. inflate builds the view tree with no parent and passes it to bind. bind
 * looks up each required id in turn, casts the root and hands everything to the constructor.
 * getRoot returns that root so the caller can attach it to a container. A missing id stops bind
 * with a NullPointerException that names the id.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentCheckUpdateStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final TextView branchName;

    @NonNull
    public final TextView changelogText;

    @NonNull
    public final TextView updateStateText;

    @NonNull
    public final TextView versionName;

    /**
     * The text views arrive in bind's lookup order and the root comes last. The root is not
     * checked here, so a direct caller must pass the same tree the views came from.
     */
    public FragmentCheckUpdateStateBinding(@NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.branchName = textView;
        this.changelogText = textView2;
        this.updateStateText = textView3;
        this.versionName = textView4;
    }

    @NonNull
    public static FragmentCheckUpdateStateBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the throw below can name whichever lookup
        // returned null. For example, a layout without changelog_text fails with i set to that id.
        int i = R.id.branch_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.branch_name);
        if (textView != null) {
            i = R.id.changelog_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.changelog_text);
            if (textView2 != null) {
                // product_name must exist, but bind only tests it for null and does not store it,
                // so code that needs it must find it on getRoot().
                i = R.id.product_name;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.product_name)) != null) {
                    i = R.id.update_state_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.update_state_text);
                    if (textView3 != null) {
                        i = R.id.version_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.version_name);
                        if (textView4 != null) {
                            // The root view must be a ConstraintLayout
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            return new FragmentCheckUpdateStateBinding(textView, textView2, textView3, textView4, rootView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of i, so the message ends in a
        // form such as id/version_name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCheckUpdateStateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the unattached root, so the caller must
        // add getRoot() to its own container.
        return bind(layoutInflater.inflate(R.layout.fragment_check_update_state, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
