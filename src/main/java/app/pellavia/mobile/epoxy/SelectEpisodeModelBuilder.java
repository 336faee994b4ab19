/*
 * Declares the fluent setters that SelectEpisodeModel_ implements, so model-building code can set
 * a row's Epoxy id, layout, text values and click handler in one chain. Each call returns the
 * builder, and the listener types are bound to SelectEpisodeModel_ and ViewBindingHolder.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SelectEpisodeModel_ SelectEpisodeModel_}.
 */
public interface SelectEpisodeModelBuilder {
  /**
   * Several id forms are offered: numbers, string keys, or a mix of both.
   */
  SelectEpisodeModelBuilder id(long id);

  SelectEpisodeModelBuilder id(long id1, long id2);

  SelectEpisodeModelBuilder id(@Nullable CharSequence key);

  SelectEpisodeModelBuilder id(@Nullable CharSequence key1, long id);

  SelectEpisodeModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SelectEpisodeModelBuilder id(Number... ids);

  SelectEpisodeModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Because of the generic parameters, callbacks receive the concrete SelectEpisodeModel_ instead
   * of a bare EpoxyModel.
   */
  SelectEpisodeModelBuilder onBind(OnModelBoundListener<SelectEpisodeModel_, ViewBindingHolder> onModelBoundListener);

  SelectEpisodeModelBuilder onUnbind(OnModelUnboundListener<SelectEpisodeModel_, ViewBindingHolder> onModelUnboundListener);

  SelectEpisodeModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  SelectEpisodeModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  SelectEpisodeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SelectEpisodeModelBuilder episodeName(String episodeName);

  SelectEpisodeModelBuilder subtitle(String subtitle);

  /**
   * Either a plain View listener or, in the next overload, a model-aware listener that is also
   * given the model.
   */
  SelectEpisodeModelBuilder clickListener(View.OnClickListener clickListener);

  SelectEpisodeModelBuilder clickListener(
      OnModelClickListener<SelectEpisodeModel_, ViewBindingHolder> clickListener);
}
