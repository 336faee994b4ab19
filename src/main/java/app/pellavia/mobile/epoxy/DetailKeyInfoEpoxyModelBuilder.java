/*
 * Declares the fluent setters a controller uses to configure a row with a name, a content text and
 * a divider flag, plus optional bind, unbind and visibility listeners. Each method returns the
 * builder so calls chain.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DetailKeyInfoEpoxyModelBuilder {
  DetailKeyInfoEpoxyModelBuilder name(String name);

  DetailKeyInfoEpoxyModelBuilder content(String content);

  /**
   * Sets the divider flag. Unlike the texts, it is a primitive and so can never be null.
   */
  DetailKeyInfoEpoxyModelBuilder isShowDivider(boolean isShowDivider);

  /**
   * Listeners are typed with the concrete row model and its holder. Null removes one, and equality
   * counts only whether one is set.
   */
  DetailKeyInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  DetailKeyInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  DetailKeyInfoEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  DetailKeyInfoEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  DetailKeyInfoEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads give the row a stable identity for Epoxy's diff.
   */
  DetailKeyInfoEpoxyModelBuilder id(long id);

  DetailKeyInfoEpoxyModelBuilder id(long id1, long id2);

  DetailKeyInfoEpoxyModelBuilder id(CharSequence key);

  DetailKeyInfoEpoxyModelBuilder id(CharSequence key1, long id2);

  DetailKeyInfoEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  DetailKeyInfoEpoxyModelBuilder id(Number... ids);

  DetailKeyInfoEpoxyModelBuilder layout(int layoutRes);
}
