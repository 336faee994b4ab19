/*
 * Binds fragment_content_list so callers get the app bar container, title, back button and list as
 * typed fields. inflate creates the view tree without a parent and passes it to bind. bind
 * requires an AppBarLayout plus the four views it keeps, casts the root to CoordinatorLayout and
 * builds the binding. Callers then attach getRoot() themselves and work through the fields.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pellavia.mobile.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentContentListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;


    @NonNull
    public final ConstraintLayout appBarContainer;

    @NonNull
    public final TextView appbarTitle;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the field order appBarContainer, appbarTitle, backButton, recyclerView,
     * with the root last.
     */
    public FragmentContentListBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageButton imageButton, @NonNull RecyclerView recyclerView2, CoordinatorLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.appBarContainer = constraintLayout;
        this.appbarTitle = textView;
        this.backButton = imageButton;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static FragmentContentListBinding bind(@NonNull View view) {
        // appBar is checked first and only for presence. It is not stored, so code that needs it
        // must look it up on getRoot().
        int i = R.id.appBar;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBar)) != null) {
            i = R.id.appBarContainer;
            // i tracks the id of the current step, so a null result at any step reports that step.
            // For example, a missing backButton throws with i equal to the backButton id.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appBarContainer);
            if (constraintLayout != null) {
                i = R.id.appbarTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.appbarTitle);
                if (textView != null) {
                    i = R.id.backButton;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.backButton);
                    if (imageButton != null) {
                        i = R.id.recyclerView;
                        // The cast means a view under this id that is not a RecyclerView throws
                        // ClassCastException instead of the missing-view exception.
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (recyclerView2 != null) {
                            // The root view must be a CoordinatorLayout
                            CoordinatorLayout rootView = (CoordinatorLayout) view;
                            // All five lookups and the root cast have succeeded by this point, so
                            // every @NonNull field receives a real view.
                            return new FragmentContentListBinding(constraintLayout, textView, imageButton, recyclerView2, rootView);
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; getResourceName turns i into the full id name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentContentListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given and the tree is not attached, so the returned root is free for the
        // caller to add where it wants.
        return bind(layoutInflater.inflate(R.layout.fragment_content_list, (ViewGroup) null, false));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
