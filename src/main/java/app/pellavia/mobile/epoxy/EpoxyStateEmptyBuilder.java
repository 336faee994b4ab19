/*
 * Declares the chainable setters for an empty-state row in an Epoxy list. All of its content comes
 * from one StateEmptyModel. Each call returns a builder, and no click setter is declared.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.pellavia.mobile.shared.model.StateEmptyModel;

/**
 * A builder interface for generating views of type {@link EpoxyStateEmpty_}.
 */
public interface EpoxyStateEmptyBuilder {
  /**
   * The id must be unique among the models shown together so that Epoxy's diff can tell the
   * empty-state row apart from other rows.
   */
  EpoxyStateEmptyBuilder id(long id);

  EpoxyStateEmptyBuilder id(long id1, long id2);

  EpoxyStateEmptyBuilder id(CharSequence key);

  EpoxyStateEmptyBuilder id(CharSequence key1, long id1);

  EpoxyStateEmptyBuilder id(CharSequence key, CharSequence... otherKeys);

  EpoxyStateEmptyBuilder id(Number... ids);

  EpoxyStateEmptyBuilder layout(int layoutRes);

  /**
   * Bind and unbind callbacks receive the model and its ViewBindingHolder.
   */
  EpoxyStateEmptyBuilder onBind(OnModelBoundListener<EpoxyStateEmpty_, ViewBindingHolder> listener);

  EpoxyStateEmptyBuilder onUnbind(OnModelUnboundListener<EpoxyStateEmpty_, ViewBindingHolder> listener);

  EpoxyStateEmptyBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyStateEmpty_, ViewBindingHolder> listener);

  EpoxyStateEmptyBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyStateEmpty_, ViewBindingHolder> listener);

  EpoxyStateEmptyBuilder stateEmpty(StateEmptyModel stateEmpty);

  /**
   * Under a grid layout, this callback can make the empty state span the full width.
   */
  EpoxyStateEmptyBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
