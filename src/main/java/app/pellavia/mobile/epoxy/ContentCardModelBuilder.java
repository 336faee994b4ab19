/*
 * Declares the chainable setters for a content card list item, each returning the builder so calls
 * can be chained before the model is added to a controller. Besides identity, layout and lifecycle
 * callbacks, it takes the card's video item and a one-argument function that receives an
 * ImageView.
 */
package app.pellavia.mobile.epoxy;

import android.widget.ImageView;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.catalog.model.VideoListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to set attributes on a ContentCardModel_.
 */
public interface ContentCardModelBuilder {

  /**
   * Add an override for {@link EpoxyModel#getSpanSize}
   */
  ContentCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Any of these id forms gives the card its list identity. The multi-part forms combine their
   * arguments into a single id.
   */
  ContentCardModelBuilder id(long p0);

  ContentCardModelBuilder id(long p0, long p1);

  ContentCardModelBuilder id(CharSequence p0);

  ContentCardModelBuilder id(CharSequence p0, long p1);

  ContentCardModelBuilder id(CharSequence p0, CharSequence... p1);

  ContentCardModelBuilder id(Number... p0);

  ContentCardModelBuilder layout(int p0);

  ContentCardModelBuilder onBind(OnModelBoundListener<ContentCardModel_, ViewBindingHolder> p0);

  ContentCardModelBuilder onUnbind(OnModelUnboundListener<ContentCardModel_, ViewBindingHolder> p0);

  ContentCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContentCardModel_, ViewBindingHolder> p0);

  ContentCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContentCardModel_, ViewBindingHolder> p0);

  ContentCardModelBuilder videoListItem(VideoListItem p0);

  /**
   * The function receives an ImageView and returns Unit, so a Kotlin lambda can be passed
   * directly.
   */
  ContentCardModelBuilder listener(Function1<? super ImageView, Unit> p0);
}
