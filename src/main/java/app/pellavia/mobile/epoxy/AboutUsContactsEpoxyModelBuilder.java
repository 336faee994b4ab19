/*
 * Describes the chainable setters that configure an AboutUsContactsEpoxyModel_ row inside an Epoxy
 * build scope. Each method returns this same builder type, so a caller can chain layout, id, span
 * size and lifecycle hooks in any order before the model is added to a controller. The row carries
 * six click handlers: fourPda, tg, vk, site, donate and pellavia. Each can be given either as a
 * plain View.OnClickListener or as an OnModelClickListener that also receives the model and its
 * ViewBindingHolder.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.AboutUsContactsEpoxyModel_} instances.
 */
@EpoxyBuildScope
public interface AboutUsContactsEpoxyModelBuilder {
  AboutUsContactsEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Epoxy needs a stable id for each model so that diffing can match rows between builds. The id
   * overloads below differ only in which keys are combined into that single id, and the keys must
   * stay unique within one list.
   */
  AboutUsContactsEpoxyModelBuilder id(long id);

  AboutUsContactsEpoxyModelBuilder id(long id1, long id2);

  AboutUsContactsEpoxyModelBuilder id(CharSequence key);

  AboutUsContactsEpoxyModelBuilder id(CharSequence key1, long key2);

  AboutUsContactsEpoxyModelBuilder id(Number... ids);

  AboutUsContactsEpoxyModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  /**
   * Null is accepted here, and the model then keeps its default span size in a grid.
   */
  AboutUsContactsEpoxyModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Runs when the model is bound to a view, and the listener receives the concrete model type
   * along with its ViewBindingHolder.
   */
  AboutUsContactsEpoxyModelBuilder onBind(
      OnModelBoundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener
  );

  AboutUsContactsEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener
  );

  AboutUsContactsEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener
  );

  AboutUsContactsEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener
  );

  /**
   * Every click handler has two overloads. The View.OnClickListener form gets only the clicked
   * view, while the OnModelClickListener form also gets the model, its holder, the view and the
   * adapter position. Both accept null.
   */
  AboutUsContactsEpoxyModelBuilder fourPdaClickListener(
      @Nullable View.OnClickListener fourPdaClickListener);

  AboutUsContactsEpoxyModelBuilder fourPdaClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> fourPdaClickListener);

  AboutUsContactsEpoxyModelBuilder tgClickListener(
      @Nullable View.OnClickListener tgClickListener);

  AboutUsContactsEpoxyModelBuilder tgClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> tgClickListener);

  AboutUsContactsEpoxyModelBuilder vkClickListener(
      @Nullable View.OnClickListener vkClickListener);

  AboutUsContactsEpoxyModelBuilder vkClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> vkClickListener);

  AboutUsContactsEpoxyModelBuilder siteClickListener(
      @Nullable View.OnClickListener siteClickListener);

  AboutUsContactsEpoxyModelBuilder siteClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> siteClickListener);

  AboutUsContactsEpoxyModelBuilder donateClickListener(
      @Nullable View.OnClickListener donateClickListener);

  AboutUsContactsEpoxyModelBuilder donateClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> donateClickListener);

  AboutUsContactsEpoxyModelBuilder pellaviaClickListener(
      @Nullable View.OnClickListener pellaviaClickListener);

  AboutUsContactsEpoxyModelBuilder pellaviaClickListener(
      @Nullable OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> pellaviaClickListener);
}
