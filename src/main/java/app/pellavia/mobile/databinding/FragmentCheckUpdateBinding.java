/*
 * Binds the fragment_check_update layout and exposes its included simple app bar, an
 * EpoxyRecyclerView and a MaterialButton. bind checks header, recyclerView and update_button in
 * that order, delegating the header to AppbarSimpleBinding.bind, and throws NullPointerException
 * naming the first missing ID. The root is cast to ConstraintLayout last. inflate builds a
 * parentless tree and sends it through bind.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentCheckUpdateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  public final AppbarSimpleBinding header;

  public final EpoxyRecyclerView recyclerView;

  public final MaterialButton updateButton;

  /**
   * The root is the last argument; bind supplies the same view it searched, so getRoot and the
   * child fields belong to one tree.
   */
  public FragmentCheckUpdateBinding(
      AppbarSimpleBinding headerParam,
      EpoxyRecyclerView recyclerViewParam,
      MaterialButton updateButtonParam, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    header = headerParam;
    recyclerView = recyclerViewParam;
    updateButton = updateButtonParam;
  }

  public static FragmentCheckUpdateBinding bind(View viewParam) {
    int i = R.id.header;
    View viewParam2 = ViewBindings.findChildViewById(viewParam, R.id.header);
    if (viewParam2 == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Header failures come from the nested bind: if the included bar lacks appbarTitle, the error
    // names appbarTitle, and the recyclerView and update_button checks never run.
    AppbarSimpleBinding appbarSimpleBindingParam = AppbarSimpleBinding.bind(viewParam2);
    i = R.id.recyclerView;
    EpoxyRecyclerView recyclerViewParam = (EpoxyRecyclerView) ViewBindings.findChildViewById(viewParam, R.id.recyclerView);
    if (recyclerViewParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    i = R.id.update_button;
    // Cast to MaterialButton; a view of another class under update_button throws
    // ClassCastException.
    MaterialButton updateButtonParam = (MaterialButton) ViewBindings.findChildViewById(viewParam, R.id.update_button);
    if (updateButtonParam == null) {
      String missingId = viewParam.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout
    ConstraintLayout rootLayout = (ConstraintLayout) viewParam;
    return new FragmentCheckUpdateBinding(
        appbarSimpleBindingParam,
        recyclerViewParam,
        updateButtonParam, rootLayout);
  }

  public static FragmentCheckUpdateBinding inflate(LayoutInflater layoutInflaterParam) {
    // Parentless inflation, so the caller must attach getRoot before it is displayed.
    final View viewParam = layoutInflaterParam.inflate(R.layout.fragment_check_update, null,
        false);
    return bind(viewParam);
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
