/*
 * Binds a layout whose root is itself a `RecyclerView`. There are no child IDs to check, so `bind`
 * only rejects null and casts.
 */
package app.pellavia.mobile.media.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.pellavia.mobile.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class MediaSetttingListViewBinding implements ViewBinding {
  private final RecyclerView rootView;

  private MediaSetttingListViewBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static MediaSetttingListViewBinding bind(View rootView) {
    // Casting null would succeed silently, so this check keeps `getRoot` from ever returning null;
    // the exception message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws `ClassCastException` if the inflated root is any other view type.
    RecyclerView rootView1 = (RecyclerView) rootView;

    return new MediaSetttingListViewBinding(rootView1);
  }

  public static MediaSetttingListViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.media_settting_list_view, null, false));
  }
}
