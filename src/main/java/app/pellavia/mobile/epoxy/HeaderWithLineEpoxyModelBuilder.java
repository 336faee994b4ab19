/*
 * Lists the chainable setters for HeaderWithLineEpoxyModel_ models, including
 * model(HeaderWithLineView), which supplies the header content. Every method returns the builder,
 * and the implementation returns itself so chains keep its type.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public interface HeaderWithLineEpoxyModelBuilder {
  HeaderWithLineEpoxyModelBuilder id(long id);

  HeaderWithLineEpoxyModelBuilder id(long id1, long id2);

  HeaderWithLineEpoxyModelBuilder id(CharSequence key);

  HeaderWithLineEpoxyModelBuilder id(CharSequence key1, long id);

  HeaderWithLineEpoxyModelBuilder id(CharSequence key1,
      CharSequence... otherKeys);

  HeaderWithLineEpoxyModelBuilder id(Number... key);

  HeaderWithLineEpoxyModelBuilder layout(int layoutRes);

  HeaderWithLineEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the view data that the implementing class compares in equals and hashCode, so a new value
   * makes the model count as changed.
   */
  HeaderWithLineEpoxyModelBuilder model(HeaderWithLineView model);

  HeaderWithLineEpoxyModelBuilder onBind(
      OnModelBoundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener);

  HeaderWithLineEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener);

  HeaderWithLineEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener);

  HeaderWithLineEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener);
}
