package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. bind checks the bottom sheet bar include, title, message field, rating bar and
 * send button, then keeps none of them.
 */
public final class FragmentFeedbackToUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentFeedbackToUsBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }


    @NonNull
    public static FragmentFeedbackToUsBinding bind(@NonNull View view) {
        int i = R.id.bottomsheet_bar;
        // The bottom sheet bar must be present before any other view is checked.
        View bottomSheetBar = ViewBindings.findChildViewById(view, R.id.bottomsheet_bar);
        if (bottomSheetBar != null) {
            // Its own bind validates the include, and the result is discarded. Its exceptions
            // propagate ahead of the checks below.
            AppbarBottomsheetBinding.bind(bottomSheetBar);
            i = R.id.infoTitle;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.infoTitle)) != null) {
                i = R.id.message;
                if (((EditText) ViewBindings.findChildViewById(view, R.id.message)) != null) {
                    i = R.id.rating;
                    if (((RatingBar) ViewBindings.findChildViewById(view, R.id.rating)) != null) {
                        i = R.id.sendFeedback;
                        if (((Button) ViewBindings.findChildViewById(view, R.id.sendFeedback)) != null) {
                            // The root view must be a ConstraintLayout
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            // Reached only after five checks pass and the root is a
                            // ConstraintLayout.
                            return new FragmentFeedbackToUsBinding(rootView);
                        }
                    }
                }
            }
        }
        // Names the first view in lookup order that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFeedbackToUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation: no parent, not attached, and no root handle is returned.
        return bind(layoutInflater.inflate(R.layout.fragment_feedback_to_us, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
