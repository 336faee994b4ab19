/*
 * Binds the fragment_about_us layout: a ConstraintLayout root holding an included simple app bar
 * and an EpoxyRecyclerView. bind finds the view with ID header and delegates it to
 * AppbarSimpleBinding.bind. That means the included bar must itself be an AppBarLayout with its
 * container, title and back button. bind then requires recyclerView and casts the root.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentAboutUsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included view, giving access to the appBar, titleView and
   * backButton inside it.
   */
  public final AppbarSimpleBinding header;

  public final EpoxyRecyclerView recyclerView;

  public FragmentAboutUsBinding(
      AppbarSimpleBinding headerParam,
      EpoxyRecyclerView recyclerViewParam, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    header = headerParam;
    recyclerView = recyclerViewParam;
  }

  public static FragmentAboutUsBinding bind(View viewParam) {
    int i = R.id.header;
    View viewParam2 = ViewBindings.findChildViewById(viewParam, R.id.header);
    if (viewParam2 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Failures inside the nested bind pass through unchanged, so a missing backButton surfaces as
    // a NullPointerException naming backButton before recyclerView is even looked up.
    AppbarSimpleBinding appbarSimpleBindingParam = AppbarSimpleBinding.bind(viewParam2);
    i = R.id.recyclerView;
    EpoxyRecyclerView EpoxyRecyclerViewParam = (EpoxyRecyclerView) ViewBindings.findChildViewById(viewParam, R.id.recyclerView);
    if (EpoxyRecyclerViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout
    ConstraintLayout rootLayout = (ConstraintLayout) viewParam;
    return new FragmentAboutUsBinding(
        appbarSimpleBindingParam,
        EpoxyRecyclerViewParam, rootLayout);
  }

  /**
   * Inflates without a parent; the header's nested binding points into the same new tree.
   */
  public static FragmentAboutUsBinding inflate(LayoutInflater layoutInflaterParam) {
    final View viewParam = layoutInflaterParam.inflate(R.layout.fragment_about_us, null, false);
    return bind(viewParam);
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
