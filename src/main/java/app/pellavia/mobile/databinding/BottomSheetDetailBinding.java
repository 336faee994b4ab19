/*
 * Validates the bottom_sheet_detail layout and wraps its NestedScrollView root. bind casts the
 * root first, then checks seventeen children in a fixed sequence. These are a constraint
 * container, description text and title, two plain divider views, favorite and watch buttons, an
 * image, three rating containers, two rating source texts, two rating value texts, and a year
 * title and value. The first absent ID ends the call with a NullPointerException naming it. If all
 * exist, the root is stored for getRoot. inflate feeds a new unattached tree through the same
 * checks.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetDetailBinding implements ViewBinding {
    private final NestedScrollView rootView;

    private BottomSheetDetailBinding(NestedScrollView rootViewParam) {
        this.rootView = rootViewParam;
    }

    public static BottomSheetDetailBinding bind(View parentParam) {
        // The root view must be a NestedScrollView
        NestedScrollView rootScrollView = (NestedScrollView) parentParam;
        // Checks run in alphabetical order of ID name, so when several are absent the message
        // names the first in that order: with both div2 and yearValue missing, the error cites
        // div2.
        int i = R.id.constraintLayout;
        ConstraintLayout ConstraintLayoutParam = (ConstraintLayout) ViewBindings.findChildViewById(parentParam, R.id.constraintLayout);
        if (ConstraintLayoutParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.description;
        TextView TextViewParam = (TextView) ViewBindings.findChildViewById(parentParam, R.id.description);
        if (TextViewParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.descriptionTitle;
        TextView TextViewParam2 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.descriptionTitle);
        if (TextViewParam2 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.div1;
        // This lookup has no cast, so a view of any class with this ID passes; only its absence
        // fails.
        View divParam = ViewBindings.findChildViewById(parentParam, R.id.div1);
        if (divParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.div2;
        // Untyped like div1, and required independently of it.
        View div2Param = ViewBindings.findChildViewById(parentParam, R.id.div2);
        if (div2Param == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.favoriteButton;
        // Cast to Button; a view with this ID that is not a Button throws ClassCastException
        // before the remaining IDs are checked.
        Button ButtonParam = (Button) ViewBindings.findChildViewById(parentParam, R.id.favoriteButton);
        if (ButtonParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.imageView;
        // If imageView is absent, bind throws here and examines none of the IDs after it.
        ImageView ImageViewParam = (ImageView) ViewBindings.findChildViewById(parentParam, R.id.imageView);
        if (ImageViewParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.imdbContainer;
        // First of three LinearLayout rating containers; each is checked separately, so one
        // missing container stops the call whatever the others hold.
        LinearLayout LinearLayoutParam = (LinearLayout) ViewBindings.findChildViewById(parentParam, R.id.imdbContainer);
        if (LinearLayoutParam == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.kinopoiskContainer;
        LinearLayout LinearLayoutParam2 = (LinearLayout) ViewBindings.findChildViewById(parentParam, R.id.kinopoiskContainer);
        if (LinearLayoutParam2 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.ratingSource;
        // The rating texts come in two numbered pairs, and the checks take them as ratingSource,
        // ratingSource2, ratingValue, ratingValue2 because of the ID ordering.
        TextView TextViewParam3 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.ratingSource);
        if (TextViewParam3 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.ratingSource2;
        TextView TextViewParam4 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.ratingSource2);
        if (TextViewParam4 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.ratingValue;
        TextView TextViewParam5 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.ratingValue);
        if (TextViewParam5 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.ratingValue2;
        TextView TextViewParam6 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.ratingValue2);
        if (TextViewParam6 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.watchButton;
        // Second required Button; a layout with the favorite button but without this one still
        // fails here.
        Button ButtonParam2 = (Button) ViewBindings.findChildViewById(parentParam, R.id.watchButton);
        if (ButtonParam2 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.worldArtContainer;
        LinearLayout LinearLayoutParam3 = (LinearLayout) ViewBindings.findChildViewById(parentParam, R.id.worldArtContainer);
        if (LinearLayoutParam3 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.yearTitle;
        // yearTitle and yearValue are the final pair; a layout that lacks only both year views
        // fails on yearTitle first.
        TextView TextViewParam7 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.yearTitle);
        if (TextViewParam7 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        i = R.id.yearValue;
        TextView TextViewParam8 = (TextView) ViewBindings.findChildViewById(parentParam, R.id.yearValue);
        if (TextViewParam8 == null) {
            String missingId = parentParam.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reaching this point means each of the seventeen lookups returned a non-null view.
        return new BottomSheetDetailBinding(rootScrollView);
    }

  
    public static BottomSheetDetailBinding inflate(LayoutInflater layoutInflaterParam) {
        // The tree is created without a parent, so the caller must attach the returned root before
        // it is shown.
        final View viewParam = layoutInflaterParam.inflate(R.layout.bottom_sheet_detail, null, false);
        return bind(viewParam);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
