/*
 * Declares the fluent setters a controller uses to configure a row with a name and a content text,
 * plus optional bind, unbind and visibility listeners. Every method returns the builder so calls
 * chain. Each listener is typed with the concrete row model and its view holder.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DetailExtraFieldsEpoxyModelBuilder {
  /**
   * Sets the name text. The implementation records this as a mutation.
   */
  DetailExtraFieldsEpoxyModelBuilder name(String name);

  DetailExtraFieldsEpoxyModelBuilder content(String content);

  /**
   * Passing null removes a listener. Listeners count in equality only by whether they are set.
   */
  DetailExtraFieldsEpoxyModelBuilder onBind(
      OnModelBoundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  DetailExtraFieldsEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  DetailExtraFieldsEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  DetailExtraFieldsEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  DetailExtraFieldsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads identify the row so Epoxy can match it across diffs.
   */
  DetailExtraFieldsEpoxyModelBuilder id(long id);

  DetailExtraFieldsEpoxyModelBuilder id(long id1, long id2);

  DetailExtraFieldsEpoxyModelBuilder id(CharSequence key);

  DetailExtraFieldsEpoxyModelBuilder id(CharSequence key1, long id2);

  DetailExtraFieldsEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  DetailExtraFieldsEpoxyModelBuilder id(Number... ids);

  DetailExtraFieldsEpoxyModelBuilder layout(int layoutRes);
}
