/*
 * Declares the chainable setters for a season row model: its name, subtitle and click handler,
 * four optional lifecycle and visibility callbacks, the id overloads, the layout and the span
 * size. Every method returns the builder, so a row can be configured in one chained expression
 * before it is added to a controller.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes on a {@link SelectSeasonModel_}.
 */
public interface SelectSeasonModelBuilder {
  /**
   * Sets a callback that runs after each bind.
   */
  SelectSeasonModelBuilder onBind(
      OnModelBoundListener<SelectSeasonModel_, ViewBindingHolder> onModelBoundListener);

  /**
   * Sets a callback that runs after the row is unbound.
   */
  SelectSeasonModelBuilder onUnbind(
      OnModelUnboundListener<SelectSeasonModel_, ViewBindingHolder> onModelUnboundListener);

  /**
   * Sets a callback that receives visible sizes and percentages when they change.
   */
  SelectSeasonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  /**
   * Sets a callback for changes in visibility state.
   */
  SelectSeasonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * Sets the season name; it is part of equality, so a new name marks the row as changed.
   */
  SelectSeasonModelBuilder seasonName(String seasonName);

  SelectSeasonModelBuilder subtitle(String subtitle);

  /**
   * Sets a plain view click handler.
   */
  SelectSeasonModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Sets a click callback that also receives the model and its holder; null clears the handler.
   */
  SelectSeasonModelBuilder clickListener(
      OnModelClickListener<SelectSeasonModel_, ViewBindingHolder> clickListener);

  /**
   * Overloads that build a stable id from numbers, strings or both.
   */
  SelectSeasonModelBuilder id(long id);

  SelectSeasonModelBuilder id(long id1, long id2);

  SelectSeasonModelBuilder id(CharSequence key);

  SelectSeasonModelBuilder id(CharSequence key, long id);

  SelectSeasonModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectSeasonModelBuilder id(Number... ids);

  /**
   * Sets the layout resource id.
   */
  SelectSeasonModelBuilder layout(int layoutRes);

  SelectSeasonModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
