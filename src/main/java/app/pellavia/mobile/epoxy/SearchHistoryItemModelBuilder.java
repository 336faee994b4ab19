/*
 * Describes the chainable setters for a SearchHistoryItemModel_ row built from one non-null
 * SearchItemDTO. The row carries two separate handlers, deleteClickListener and itemClickListener.
 * Each handler accepts either a plain View.OnClickListener or a model-aware OnModelClickListener,
 * so a handler can tell which row was tapped from the model argument instead of capturing it.
 * Every setter returns the builder so calls chain.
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
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.SearchHistoryItemModel_} instances.
 */
@EpoxyBuildScope
public interface SearchHistoryItemModelBuilder {
  /**
   * Sets the layout resource used in place of the model's default one.
   */
  SearchHistoryItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * These overloads only choose which keys form the row's stable id, and those keys must be unique
   * within the list.
   */
  SearchHistoryItemModelBuilder id(long id);

  SearchHistoryItemModelBuilder id(long id1, long id2);

  SearchHistoryItemModelBuilder id(CharSequence key);

  SearchHistoryItemModelBuilder id(CharSequence key1, long key2);

  SearchHistoryItemModelBuilder id(Number... ids);

  SearchHistoryItemModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  SearchHistoryItemModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Called when the model is bound to a view, and given the SearchHistoryItemModel_ with its
   * ViewBindingHolder.
   */
  SearchHistoryItemModelBuilder onBind(
      OnModelBoundListener<SearchHistoryItemModel_, ViewBindingHolder> listener
  );

  SearchHistoryItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchHistoryItemModel_, ViewBindingHolder> listener
  );

  SearchHistoryItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchHistoryItemModel_, ViewBindingHolder> listener
  );

  SearchHistoryItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchHistoryItemModel_, ViewBindingHolder> listener
  );

  /**
   * @param searchModel Model used in {@link app.pellavia.mobile.epoxy.SearchHistoryItemModel_#searchModel(SearchItemDTO)}
   */
  SearchHistoryItemModelBuilder searchModel(@NonNull SearchItemDTO searchModel);

  /**
   * Handler for the delete action, kept separate from itemClickListener so that the two taps can
   * do different things. Null is accepted.
   */
  SearchHistoryItemModelBuilder deleteClickListener(
      @Nullable View.OnClickListener deleteClickListener);

  SearchHistoryItemModelBuilder deleteClickListener(
      @Nullable OnModelClickListener<SearchHistoryItemModel_, ViewBindingHolder> deleteClickListener);

  /**
   * Handler for the row itself, available in the same two forms as the delete handler.
   */
  SearchHistoryItemModelBuilder itemClickListener(
      @Nullable View.OnClickListener itemClickListener);

  SearchHistoryItemModelBuilder itemClickListener(
      @Nullable OnModelClickListener<SearchHistoryItemModel_, ViewBindingHolder> itemClickListener);
}
