/*
 * Describes the chainable setters for a SearchItemModel_ row built from one non-null
 * SearchItemDTO, with a single click handler. Every method returns the builder, so the layout, id,
 * lifecycle hooks, data and listener can be set in one chained call sequence before the model is
 * added to a controller.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pellavia.mobile.domain.search.SearchItemDTO;
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.SearchItemModel_} instances.
 */
@EpoxyBuildScope
public interface SearchItemModelBuilder {
  /**
   * Replaces the default layout, and the argument must be a layout resource id.
   */
  SearchItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads differ only in which keys are folded into the stable id that Epoxy uses to
   * match rows across rebuilds.
   */
  SearchItemModelBuilder id(long id);

  SearchItemModelBuilder id(long id1, long id2);

  SearchItemModelBuilder id(CharSequence key);

  SearchItemModelBuilder id(CharSequence key1, long key2);

  SearchItemModelBuilder id(Number... ids);

  SearchItemModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  SearchItemModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Called on each bind of the model to a view, including after the view is recycled.
   */
  SearchItemModelBuilder onBind(
      OnModelBoundListener<SearchItemModel_, ViewBindingHolder> listener
  );

  SearchItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchItemModel_, ViewBindingHolder> listener
  );

  SearchItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchItemModel_, ViewBindingHolder> listener
  );

  SearchItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchItemModel_, ViewBindingHolder> listener
  );

  /**
   * @param searchModel Model used in {@link app.pellavia.mobile.epoxy.SearchItemModel_#searchModel(SearchItemDTO)}
   */
  SearchItemModelBuilder searchModel(@NonNull SearchItemDTO searchModel);

  /**
   * Plain form, which gets only the clicked view. Null is accepted.
   */
  SearchItemModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * Model-aware form, which also gets the SearchItemModel_, its ViewBindingHolder and the adapter
   * position.
   */
  SearchItemModelBuilder clickListener(
      @Nullable OnModelClickListener<SearchItemModel_, ViewBindingHolder> clickListener);
}
