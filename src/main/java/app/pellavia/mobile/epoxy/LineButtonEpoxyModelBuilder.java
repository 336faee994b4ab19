/*
 * Declares the chainable setters for LineButtonEpoxyModel_ models: identity, layout, span size, a
 * click listener, the four lifecycle listeners and the button text. Each method returns the
 * builder so calls can be chained in any order before the model is added.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public interface LineButtonEpoxyModelBuilder {
  LineButtonEpoxyModelBuilder id(long id);

  LineButtonEpoxyModelBuilder id(long id1, long id2);

  LineButtonEpoxyModelBuilder id(CharSequence key);

  LineButtonEpoxyModelBuilder id(CharSequence key1, long id);

  LineButtonEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  LineButtonEpoxyModelBuilder id(Number... key);

  LineButtonEpoxyModelBuilder layout(int layoutRes);

  LineButtonEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * There are two click overloads: a plain View.OnClickListener, or an OnModelClickListener typed
   * on LineButtonEpoxyModel_ whose callback also receives the model.
   */
  LineButtonEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  LineButtonEpoxyModelBuilder clickListener(
      OnModelClickListener<LineButtonEpoxyModel_, ViewBindingHolder> clickListener);

  LineButtonEpoxyModelBuilder onBind(OnModelBoundListener<LineButtonEpoxyModel_, ViewBindingHolder> listener);

  LineButtonEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineButtonEpoxyModel_, ViewBindingHolder> listener);

  LineButtonEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> listener);

  LineButtonEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Takes a boxed Integer rather than an int, so callers may pass null.
   */
  LineButtonEpoxyModelBuilder buttonText(Integer buttonText);
}
