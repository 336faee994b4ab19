/*
 * Declares the chainable setters that EpoxyStateProgress_ models offer to controller code. Every
 * method returns the builder, and the implementing class narrows each return to itself so chains
 * keep its type. The listener methods are typed on EpoxyStateProgress_, so callbacks receive that
 * concrete model.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public interface EpoxyStateProgressBuilder {
  /**
   * The six id overloads accept longs, char sequences or numbers as the model's identity key.
   */
  EpoxyStateProgressBuilder id(long id);

  EpoxyStateProgressBuilder id(long id1, long id2);

  EpoxyStateProgressBuilder id(CharSequence key);

  EpoxyStateProgressBuilder id(CharSequence key1, long id);

  EpoxyStateProgressBuilder id(CharSequence key1, CharSequence... otherKeys);

  EpoxyStateProgressBuilder id(Number... key);

  EpoxyStateProgressBuilder layout(int layoutRes);

  EpoxyStateProgressBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  EpoxyStateProgressBuilder onBind(OnModelBoundListener<EpoxyStateProgress_, ViewBindingHolder> listener);

  EpoxyStateProgressBuilder onUnbind(OnModelUnboundListener<EpoxyStateProgress_, ViewBindingHolder> listener);

  EpoxyStateProgressBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyStateProgress_, ViewBindingHolder> listener);

  EpoxyStateProgressBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyStateProgress_, ViewBindingHolder> listener);
}
