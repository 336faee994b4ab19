package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;
import app.pellavia.mobile.shared.model.navigation.PritatorParcel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link SelectPritatorModel_ SelectPritatorModel_}.
 */
public interface SelectPritatorModelBuilder {
  /**
   * Each method returns the builder, so calls chain in a controller's build.
   */
  SelectPritatorModelBuilder id(long id);

  SelectPritatorModelBuilder id(long id1, long id2);

  SelectPritatorModelBuilder id(@Nullable CharSequence key);

  SelectPritatorModelBuilder id(@Nullable CharSequence key1, long id);

  SelectPritatorModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  SelectPritatorModelBuilder id(Number... ids);

  SelectPritatorModelBuilder layout(@LayoutRes int layoutRes);

  SelectPritatorModelBuilder onBind(OnModelBoundListener<SelectPritatorModel_, ViewBindingHolder> onModelBoundListener);

  SelectPritatorModelBuilder onUnbind(OnModelUnboundListener<SelectPritatorModel_, ViewBindingHolder> onModelUnboundListener);

  SelectPritatorModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  SelectPritatorModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  SelectPritatorModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Two overloads. One takes a plain View.OnClickListener; the other takes an OnModelClickListener
   * typed to SelectPritatorModel_ and ViewBindingHolder. Null passed to either clears the listener
   * in SelectPritatorModel_.
   */
  SelectPritatorModelBuilder clickListener(View.OnClickListener clickListener);

  SelectPritatorModelBuilder clickListener(
      OnModelClickListener<SelectPritatorModel_, ViewBindingHolder> clickListener);

  /**
   * pritator takes part in the model's equals and hashCode, so its own equals decides whether two
   * models match.
   */
  SelectPritatorModelBuilder pritator(PritatorParcel pritator);
}
