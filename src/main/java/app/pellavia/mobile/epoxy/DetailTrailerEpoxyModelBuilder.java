/*
 * Declares the chainable setters for a trailer row in an Epoxy list. Each call returns a builder,
 * so a caller can chain an id, an optional layout, lifecycle callbacks, a no-argument action and
 * span sizing in one expression.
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
 * A builder interface for generating views of type {@link
 * DetailTrailerEpoxyModel_}.
 */
public interface DetailTrailerEpoxyModelBuilder {
  /**
   * Epoxy matches models across rebuilds by this id, so it must stay stable for the same trailer
   * and be unique among the models in one list.
   */
  DetailTrailerEpoxyModelBuilder id(long id);

  DetailTrailerEpoxyModelBuilder id(long id1, long id2);

  DetailTrailerEpoxyModelBuilder id(CharSequence key);

  DetailTrailerEpoxyModelBuilder id(CharSequence key1, long id1);

  /**
   * The overloads below reduce several keys or numbers to a single model id.
   */
  DetailTrailerEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DetailTrailerEpoxyModelBuilder id(Number... ids);

  DetailTrailerEpoxyModelBuilder layout(int layoutRes);

  /**
   * Bind and unbind callbacks receive both the model and its ViewBindingHolder.
   */
  DetailTrailerEpoxyModelBuilder onBind(
      OnModelBoundListener<DetailTrailerEpoxyModel_, ViewBindingHolder> listener);

  DetailTrailerEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DetailTrailerEpoxyModel_, ViewBindingHolder> listener);

  DetailTrailerEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailTrailerEpoxyModel_, ViewBindingHolder> listener);

  DetailTrailerEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailTrailerEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Takes a Kotlin callback with no arguments and no result.
   */
  DetailTrailerEpoxyModelBuilder listener(Function0<Unit> listener);

  DetailTrailerEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
