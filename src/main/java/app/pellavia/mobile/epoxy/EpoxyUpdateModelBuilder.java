/*
 * Describes the chainable setters for an EpoxyUpdateModel_ row built from one non-null UpdateMeta
 * from the update2 package. The row has a single click handler, given either as a plain View
 * listener or as a model-aware Epoxy listener. Each setter returns the builder so the calls chain.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;
import update2.UpdateMeta;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.EpoxyUpdateModel_} instances.
 */
@EpoxyBuildScope
public interface EpoxyUpdateModelBuilder {
  /**
   * Replaces the default layout, and it accepts only a layout resource id.
   */
  EpoxyUpdateModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * All id overloads end in one stable id. The key1 plus key2 form suits rows keyed by a string
   * and a number, for example the key "update" with 3.
   */
  EpoxyUpdateModelBuilder id(long id);

  EpoxyUpdateModelBuilder id(long id1, long id2);

  EpoxyUpdateModelBuilder id(CharSequence key);

  EpoxyUpdateModelBuilder id(CharSequence key1, long key2);

  EpoxyUpdateModelBuilder id(Number... ids);

  EpoxyUpdateModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  EpoxyUpdateModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  EpoxyUpdateModelBuilder onBind(
      OnModelBoundListener<EpoxyUpdateModel_, ViewBindingHolder> listener
  );

  EpoxyUpdateModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyUpdateModel_, ViewBindingHolder> listener
  );

  EpoxyUpdateModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyUpdateModel_, ViewBindingHolder> listener
  );

  /**
   * Reports visibility state transitions rather than size changes, and receives the model with its
   * holder.
   */
  EpoxyUpdateModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyUpdateModel_, ViewBindingHolder> listener
  );

  /**
   * @param updateMeta Model used in {@link app.pellavia.mobile.epoxy.EpoxyUpdateModel_#updateMeta(UpdateMeta)}
   */
  EpoxyUpdateModelBuilder updateMeta(@NonNull UpdateMeta updateMeta);

  /**
   * Plain form, which receives only the clicked view.
   */
  EpoxyUpdateModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * Model-aware form, which also receives the EpoxyUpdateModel_, its holder and the adapter
   * position. Null is accepted.
   */
  EpoxyUpdateModelBuilder clickListener(
      @Nullable OnModelClickListener<EpoxyUpdateModel_, ViewBindingHolder> clickListener);
}
