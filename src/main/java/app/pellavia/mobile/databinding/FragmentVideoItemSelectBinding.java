/*
 * Wraps the video item selection layout, exposing its included header as a nested binding and its
 * Epoxy recycler view alongside the root. inflate creates the tree and hands it to bind, which
 * resolves each required child in order and builds the binding only when every one is found and
 * the root is a ConstraintLayout.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentVideoItemSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

  @NonNull
  public final ItemSelectHeaderBinding header;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Public and unchecked: it stores the arguments as given, with the root last, so code calling it
   * directly skips bind's lookups.
   */
  public FragmentVideoItemSelectBinding(@NonNull ItemSelectHeaderBinding header,
      @NonNull EpoxyRecyclerView recyclerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVideoItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so it is wrapped in its own binding, and an exception
      // from that call ends this bind before recyclerView is checked.
      ItemSelectHeaderBinding binding_header = ItemSelectHeaderBinding.bind(header);

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentVideoItemSelectBinding(binding_header, recyclerView, root);
    }
    // Reached only through a break, with id naming the missing view; for example, with header
    // present and the list absent the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentVideoItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the returned root.
    return bind(inflater.inflate(R.layout.fragment_video_item_select, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
