/*
 * Declares the chainable setters for an action list item, each returning the builder so calls can
 * be strung together before the model reaches a controller. Like the other builders, it takes
 * identity, layout and bind, unbind and visibility callbacks. Its own data is a single String
 * value and a callback that takes no arguments.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set attributes on a DetailContinueWatchActionEpoxyModel_.
 */
public interface DetailContinueWatchActionEpoxyModelBuilder {

  /**
   * Add an override for {@link EpoxyModel#getSpanSize}
   */
  DetailContinueWatchActionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads fix the item's list identity. Passing the same arguments on each rebuild
   * keeps that identity, and the multi-part forms combine their arguments into one id.
   */
  DetailContinueWatchActionEpoxyModelBuilder id(long p0);

  DetailContinueWatchActionEpoxyModelBuilder id(long p0, long p1);

  DetailContinueWatchActionEpoxyModelBuilder id(CharSequence p0);

  DetailContinueWatchActionEpoxyModelBuilder id(CharSequence p0, long p1);

  DetailContinueWatchActionEpoxyModelBuilder id(CharSequence p0, CharSequence... p1);

  DetailContinueWatchActionEpoxyModelBuilder id(Number... p0);

  DetailContinueWatchActionEpoxyModelBuilder layout(int p0);

  DetailContinueWatchActionEpoxyModelBuilder onBind(OnModelBoundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> p0);

  DetailContinueWatchActionEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> p0);

  DetailContinueWatchActionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> p0);

  DetailContinueWatchActionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> p0);

  /**
   * The text is passed as a plain String; this builder places no rule on null or empty values.
   */
  DetailContinueWatchActionEpoxyModelBuilder content(String p0);

  /**
   * The callback takes no arguments and returns Unit, so a Kotlin lambda with no parameters fits
   * directly.
   */
  DetailContinueWatchActionEpoxyModelBuilder watchListener(Function0<Unit> p0);
}
