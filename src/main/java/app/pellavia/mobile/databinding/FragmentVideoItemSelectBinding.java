package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

import x4.a_2;

/**
 * Exposes the nested header binding and the Epoxy recycler view found under the fragment root.
 */
public final class FragmentVideoItemSelectBinding implements a_2 {
  @NonNull
  public final ItemSelectHeaderBinding header;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  public FragmentVideoItemSelectBinding(@NonNull ItemSelectHeaderBinding header,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVideoItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Lookups run in order, and the first absent view ends the block and is the one reported.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ItemSelectHeaderBinding binding_header = ItemSelectHeaderBinding.bind(header);

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentVideoItemSelectBinding(binding_header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVideoItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate returns the layout's own root view, which bind then casts to
    // ConstraintLayout.
    return bind(inflater.inflate(R.layout.fragment_video_item_select, null, false));
  }
}
