/*
 * Describes the chainable setters for a CollectionEpoxyModel_ row built from one CollectionDTO.
 * Every setter returns the builder, so the layout, id, hooks, data and listener can be set in one
 * chained expression. The CollectionDTO passed to model is marked non-null, and the single click
 * handler can be attached in either of two listener forms.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pellavia.mobile.domain.collection.model.CollectionDTO;
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.CollectionEpoxyModel_} instances.
 */
@EpoxyBuildScope
public interface CollectionEpoxyModelBuilder {
  CollectionEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Each id overload folds its keys into one stable id. Two rows built with equal keys would look
   * like the same item to Epoxy's diffing.
   */
  CollectionEpoxyModelBuilder id(long id);

  CollectionEpoxyModelBuilder id(long id1, long id2);

  CollectionEpoxyModelBuilder id(CharSequence key);

  CollectionEpoxyModelBuilder id(CharSequence key1, long key2);

  CollectionEpoxyModelBuilder id(Number... ids);

  CollectionEpoxyModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  CollectionEpoxyModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Bind and unbind run each time a recycled view is attached to or detached from this model, so
   * work started in onBind should be released in onUnbind.
   */
  CollectionEpoxyModelBuilder onBind(
      OnModelBoundListener<CollectionEpoxyModel_, ViewBindingHolder> listener
  );

  CollectionEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CollectionEpoxyModel_, ViewBindingHolder> listener
  );

  CollectionEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CollectionEpoxyModel_, ViewBindingHolder> listener
  );

  CollectionEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollectionEpoxyModel_, ViewBindingHolder> listener
  );

  /**
   * @param model Model used in {@link app.pellavia.mobile.epoxy.CollectionEpoxyModel_#model(CollectionDTO)}
   */
  CollectionEpoxyModelBuilder model(@NonNull CollectionDTO model);

  /**
   * Plain form, which receives only the clicked view. Null is accepted.
   */
  CollectionEpoxyModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * Model-aware form, which also receives the CollectionEpoxyModel_, its ViewBindingHolder and the
   * adapter position.
   */
  CollectionEpoxyModelBuilder clickListener(
      @Nullable OnModelClickListener<CollectionEpoxyModel_, ViewBindingHolder> clickListener);
}
