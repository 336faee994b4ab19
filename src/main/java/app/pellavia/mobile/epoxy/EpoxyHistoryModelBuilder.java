/*
 * Declares the chainable setters for a history-entry row in an Epoxy list. A HistoryItemDTO
 * supplies the row's data, and the row takes a tap callback plus a long-press callback in two
 * forms. Each call returns a builder so that calls chain.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pellavia.mobile.domain.history.model.HistoryItemDTO;

/**
 * A builder interface for generating views of type {@link EpoxyHistoryModel_}.
 */
public interface EpoxyHistoryModelBuilder {
  /**
   * Give each history entry a stable, distinct id so that Epoxy can match its row across rebuilds
   * and diff the list correctly.
   */
  EpoxyHistoryModelBuilder id(long id);

  EpoxyHistoryModelBuilder id(long id1, long id2);

  EpoxyHistoryModelBuilder id(CharSequence key);

  EpoxyHistoryModelBuilder id(CharSequence key1, long id1);

  EpoxyHistoryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyHistoryModelBuilder id(Number... ids);

  EpoxyHistoryModelBuilder layout(int layoutRes);

  EpoxyHistoryModelBuilder onBind(OnModelBoundListener<EpoxyHistoryModel_, ViewBindingHolder> listener);

  EpoxyHistoryModelBuilder onUnbind(OnModelUnboundListener<EpoxyHistoryModel_, ViewBindingHolder> listener);

  EpoxyHistoryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyHistoryModel_, ViewBindingHolder> listener);

  /**
   * Epoxy fires visibility callbacks only while an EpoxyVisibilityTracker is attached to the
   * RecyclerView.
   */
  EpoxyHistoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyHistoryModel_, ViewBindingHolder> listener);

  EpoxyHistoryModelBuilder historyModel(HistoryItemDTO historyModel);

  /**
   * The tap handler is a Kotlin callback that takes no arguments, so it gets no view or model.
   */
  EpoxyHistoryModelBuilder clickListener(Function0<Unit> clickListener);

  /**
   * This form passes the model and its holder to the handler. The overload below takes a plain
   * Android listener for the View.
   */
  EpoxyHistoryModelBuilder longClickListener(
      OnModelLongClickListener<EpoxyHistoryModel_, ViewBindingHolder> longClickListener);

  EpoxyHistoryModelBuilder longClickListener(View.OnLongClickListener longClickListener);

  /**
   * A span override matters only under a grid layout, where it sets how many columns this row
   * spans.
   */
  EpoxyHistoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
