/*
 * Declares the chainable setters for the screen header model: its selection type, four optional
 * lifecycle and visibility callbacks, the id overloads, the layout and the span size. Each setter
 * returns the builder, so calls can be chained in a single expression before the model is added to
 * a controller.
 */
package app.pellavia.mobile.epoxy;

import selection.SelectType;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link app.pellavia.mobile.epoxy.SelectScreenHeader_}.
 */
public interface SelectScreenHeaderBuilder {
  /**
   * Sets a callback for after each bind; the implementing model treats this as a mutation.
   */
  SelectScreenHeaderBuilder onBind(
      OnModelBoundListener<SelectScreenHeader_, ViewBindingHolder> onModelBoundListener);

  /**
   * Sets a callback that runs after the view is unbound.
   */
  SelectScreenHeaderBuilder onUnbind(
      OnModelUnboundListener<SelectScreenHeader_, ViewBindingHolder> onModelUnboundListener);

  /**
   * Sets a callback that receives visible sizes and percentages whenever they change.
   */
  SelectScreenHeaderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityChangedListener);

  SelectScreenHeaderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * Sets the selection type the header shows; it takes part in equality, so changing it marks the
   * model as changed.
   */
  SelectScreenHeaderBuilder selectType(SelectType selectType);

  /**
   * Overloads that build a stable id from numbers, strings or a mix of both.
   */
  SelectScreenHeaderBuilder id(long id);

  SelectScreenHeaderBuilder id(long id1, long id2);

  SelectScreenHeaderBuilder id(CharSequence key);

  SelectScreenHeaderBuilder id(CharSequence key, long id);

  SelectScreenHeaderBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectScreenHeaderBuilder id(Number... ids);

  /**
   * Sets the layout resource id.
   */
  SelectScreenHeaderBuilder layout(int layoutRes);

  SelectScreenHeaderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
