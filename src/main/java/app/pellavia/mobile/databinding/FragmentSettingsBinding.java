/*
 * Binds the settings fragment layout to a typed wrapper. inflate builds the view tree and passes
 * it to bind, which confirms each required child in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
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

/**
 * Keeps only the root. bind only checks that the header include and the recycler view are present.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentSettingsBinding(ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id,
    // so the code after the block runs only on failure, while success returns from inside.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // An exception thrown by this nested bind leaves this method before recyclerView is
      // searched.
      AppbarSimpleBinding.bind(header);

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentSettingsBinding(root);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree unattached, so the caller places
    // getRoot() in its own hierarchy.
    return bind(inflater.inflate(R.layout.fragment_settings, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
