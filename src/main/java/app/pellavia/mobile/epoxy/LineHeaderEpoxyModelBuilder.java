/*
 * Declares the fluent setters that LineHeaderEpoxyModel_ implements, so model-building code can
 * set up a header row in one chain of calls, each of which returns the builder. The listener
 * setters are typed to LineHeaderEpoxyModel_ and ViewBindingHolder, so callbacks receive the
 * concrete model.
 */
package app.pellavia.mobile.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link LineHeaderEpoxyModel_ LineHeaderEpoxyModel_}.
 */
public interface LineHeaderEpoxyModelBuilder {
  /**
   * LineHeaderEpoxyModel_ only forwards each id overload to the base EpoxyModel.
   */
  LineHeaderEpoxyModelBuilder id(long id);

  LineHeaderEpoxyModelBuilder id(long id1, long id2);

  LineHeaderEpoxyModelBuilder id(@Nullable CharSequence key);

  LineHeaderEpoxyModelBuilder id(@Nullable CharSequence key1, long id);

  LineHeaderEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  LineHeaderEpoxyModelBuilder id(Number... ids);

  LineHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  LineHeaderEpoxyModelBuilder onBind(OnModelBoundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  LineHeaderEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  LineHeaderEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  LineHeaderEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  LineHeaderEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * LineHeaderEpoxyModel_ calls onMutation before it stores this value and includes it in equals
   * and hashCode. A different value therefore makes the model unequal to the one built before.
   */
  LineHeaderEpoxyModelBuilder headerName(Integer headerName);
}
