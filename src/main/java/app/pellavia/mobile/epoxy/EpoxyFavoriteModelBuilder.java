/*
 * Describes the chainable setters for an EpoxyFavoriteModel_ row built from one non-null
 * FavoriteItem from app.engine.favorites. Each setter returns the builder so calls chain. The
 * row's only callback is a Kotlin Function1 that takes an ImageView and returns Unit, so the
 * handler acts on an image view rather than on a generic View.
 */
package app.pellavia.mobile.epoxy;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.engine.favorites.FavoriteItem;
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link app.pellavia.mobile.epoxy.EpoxyFavoriteModel_} instances.
 */
@EpoxyBuildScope
public interface EpoxyFavoriteModelBuilder {
  EpoxyFavoriteModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The id overloads only choose which keys form the row's stable id, and that id must be unique
   * within the list for diffing to work.
   */
  EpoxyFavoriteModelBuilder id(long id);

  EpoxyFavoriteModelBuilder id(long id1, long id2);

  EpoxyFavoriteModelBuilder id(CharSequence key);

  EpoxyFavoriteModelBuilder id(CharSequence key1, long key2);

  EpoxyFavoriteModelBuilder id(Number... ids);

  EpoxyFavoriteModelBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  EpoxyFavoriteModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Runs when the model is bound to a view, and receives the EpoxyFavoriteModel_ with its
   * ViewBindingHolder.
   */
  EpoxyFavoriteModelBuilder onBind(
      OnModelBoundListener<EpoxyFavoriteModel_, ViewBindingHolder> listener
  );

  EpoxyFavoriteModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyFavoriteModel_, ViewBindingHolder> listener
  );

  EpoxyFavoriteModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> listener
  );

  EpoxyFavoriteModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> listener
  );

  /**
   * @param favoriteModel Model used in {@link app.pellavia.mobile.epoxy.EpoxyFavoriteModel_#favoriteModel(FavoriteItem)}
   */
  EpoxyFavoriteModelBuilder favoriteModel(@NonNull FavoriteItem favoriteModel);

  /**
   * Because the parameter type is ? super ImageView, a lambda typed on View or Object is accepted
   * as well. A Java caller implements invoke and returns Unit.INSTANCE, and null is allowed.
   */
  EpoxyFavoriteModelBuilder listener(
      @Nullable Function1<? super ImageView, Unit> listener);
}
