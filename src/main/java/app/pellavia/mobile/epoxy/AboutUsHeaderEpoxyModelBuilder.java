/*
 * Describes the chainable setters for an AboutUsHeaderEpoxyModel_ row, and each returns the
 * builder so calls chain. The row has no data or click properties of its own, so it offers only
 * the layout, id, span size, bind, unbind and visibility hooks.
 */
package app.pellavia.mobile.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.AboutUsHeaderEpoxyModel_} instances.
 */
@EpoxyBuildScope
public interface AboutUsHeaderEpoxyModelBuilder {
  /**
   * Sets the layout resource used in place of the model's default one.
   */
  AboutUsHeaderEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * These overloads differ only in which keys form the stable id that Epoxy uses to match this row
   * across rebuilds.
   */
  AboutUsHeaderEpoxyModelBuilder id(long id);

  AboutUsHeaderEpoxyModelBuilder id(long id1, long id2);

  AboutUsHeaderEpoxyModelBuilder id(CharSequence key);

  AboutUsHeaderEpoxyModelBuilder id(CharSequence key1, long key2);

  AboutUsHeaderEpoxyModelBuilder id(Number... ids);

  AboutUsHeaderEpoxyModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  AboutUsHeaderEpoxyModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  AboutUsHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<AboutUsHeaderEpoxyModel_, ViewBindingHolder> listener
  );

  AboutUsHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AboutUsHeaderEpoxyModel_, ViewBindingHolder> listener
  );

  /**
   * onVisibilityChanged reports changes in visible size, while onVisibilityStateChanged reports
   * transitions such as becoming visible or invisible.
   */
  AboutUsHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutUsHeaderEpoxyModel_, ViewBindingHolder> listener
  );

  AboutUsHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutUsHeaderEpoxyModel_, ViewBindingHolder> listener
  );
}
