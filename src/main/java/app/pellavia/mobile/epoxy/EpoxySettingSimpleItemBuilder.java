/*
 * Describes the chainable setters for an EpoxySettingSimpleItem_ row driven by one non-null
 * OtherScreenItemRow, plus a single click handler offered in two listener forms. Every method
 * returns the builder, so layout, id, hooks, the row and the listener can all be set in one
 * chained expression.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;
import app.pellavia.mobile.feat.other.model.OtherScreenItemRow;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.EpoxySettingSimpleItem_} instances.
 */
@EpoxyBuildScope
public interface EpoxySettingSimpleItemBuilder {
  EpoxySettingSimpleItemBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads differ only in which keys form the stable id, and rows built with equal keys
   * would collide during Epoxy's diffing.
   */
  EpoxySettingSimpleItemBuilder id(long id);

  EpoxySettingSimpleItemBuilder id(long id1, long id2);

  EpoxySettingSimpleItemBuilder id(CharSequence key);

  EpoxySettingSimpleItemBuilder id(CharSequence key1, long key2);

  EpoxySettingSimpleItemBuilder id(Number... ids);

  EpoxySettingSimpleItemBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  EpoxySettingSimpleItemBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Called on each bind of the model to a view, including rebinding after a view is recycled.
   */
  EpoxySettingSimpleItemBuilder onBind(
      OnModelBoundListener<EpoxySettingSimpleItem_, ViewBindingHolder> listener
  );

  EpoxySettingSimpleItemBuilder onUnbind(
      OnModelUnboundListener<EpoxySettingSimpleItem_, ViewBindingHolder> listener
  );

  EpoxySettingSimpleItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySettingSimpleItem_, ViewBindingHolder> listener
  );

  EpoxySettingSimpleItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySettingSimpleItem_, ViewBindingHolder> listener
  );

  /**
   * @param settingItem Model used in {@link app.pellavia.mobile.epoxy.EpoxySettingSimpleItem_#settingItem(OtherScreenItemRow)}
   */
  EpoxySettingSimpleItemBuilder settingItem(@NonNull OtherScreenItemRow settingItem);

  /**
   * Plain form, which gets only the clicked view. Null is accepted.
   */
  EpoxySettingSimpleItemBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * Model-aware form, which also gets the EpoxySettingSimpleItem_, its ViewBindingHolder and the
   * adapter position.
   */
  EpoxySettingSimpleItemBuilder clickListener(
      @Nullable OnModelClickListener<EpoxySettingSimpleItem_, ViewBindingHolder> clickListener);
}
