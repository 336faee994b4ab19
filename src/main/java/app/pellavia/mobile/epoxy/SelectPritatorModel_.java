/*
 * A chainable Epoxy model over SelectPritatorModel that holds a PritatorParcel, a click listener
 * and four optional lifecycle listeners. Each content setter calls onMutation before writing.
 * addTo records the state that handlePreBind and handlePostBind check later, so with debug
 * validation on, changing pritator or clickListener between adding and binding fails. Epoxy's
 * bind, unbind and visibility callbacks go to the matching listener, and the base class is still
 * called. The four listeners never affect equality.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;
import app.pellavia.mobile.shared.model.navigation.PritatorParcel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Chainable model around SelectPritatorModel. pritator and clickListener are the only fields beyond
 * the super state that affect equals and hashCode.
 */
public class SelectPritatorModel_ extends SelectPritatorModel implements GeneratedModel<ViewBindingHolder>, SelectPritatorModelBuilder {
  /**
   * Set by onBind and called from handlePostBind before the validation step.
   */
  private OnModelBoundListener<SelectPritatorModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called after the base unbind.
   */
  private OnModelUnboundListener<SelectPritatorModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityStateChanged and called before the base handler.
   */
  private OnModelVisibilityStateChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityChanged and called before the base handler with the same measurements.
   */
  private OnModelVisibilityChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo, so the recorded hash reflects pritator and clickListener as they
    // are when added.
    addWithDebugValidation(controller);
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored value. After the model-aware overload, that is the wrapper and not the
    // listener that was passed in.
    return clickListener;
  }

  @Override
  public SelectPritatorModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stored as it is. Unless the listener type defines its own equals, a listener created anew on
    // each build makes the models unequal.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SelectPritatorModel_ clickListener(
      OnModelClickListener<SelectPritatorModel_, ViewBindingHolder> clickListener) {
    onMutation();
    // Null clears the field instead of wrapping null.
    if (clickListener == null) {
      this.clickListener = null;
    } else  {
      // Each call builds a new wrapper, so whether rebuilt models match depends on the wrapper's
      // equals.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SelectPritatorModel_ pritator(PritatorParcel pritator) {
    // Called before the write, so Epoxy can catch a change made after the model was added.
    onMutation();
    // Only the reference is stored, so later edits to the parcel object do not go through
    // onMutation.
    this.pritator = pritator;
    return this;
  }

  public PritatorParcel pritator() {
    // Reading does not call onMutation. It returns null after reset.
    return pritator;
  }

  @Override
  public SelectPritatorModel_ id(long id) {
    // Each id overload forwards to the base model and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public SelectPritatorModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectPritatorModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectPritatorModel_ id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public SelectPritatorModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectPritatorModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectPritatorModel_ layout(@LayoutRes int layoutRes) {
    // layout, spanSizeOverride, show and hide also only forward to the base model and return this.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectPritatorModel_ onBind(OnModelBoundListener<SelectPritatorModel_, ViewBindingHolder> onModelBoundListener) {
    // A listener changes neither equals nor hashCode, so setting one is not caught by the
    // bind-time checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SelectPritatorModel_ onUnbind(OnModelUnboundListener<SelectPritatorModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SelectPritatorModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SelectPritatorModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SelectPritatorModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SelectPritatorModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SelectPritatorModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectPritatorModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectPritatorModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SelectPritatorModel_ reset() {
    // Clears the listeners so a reused model fires no callbacks left from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Both content fields are cleared before super.reset clears the base Epoxy state.
    this.pritator = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Fails if pritator or clickListener changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first, and then the unbound listener gets the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the bound listener, so a listener that changes pritator or
    // clickListener while binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener runs before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // The listener receives the visible fractions and pixel sizes before the base class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public String toString() {
    // The parcel and the listener are joined using their own toString. With both null, the text
    // starts with "SelectPritatorModel_{pritator=null, clickListener=null}".
    return "SelectPritatorModel_{" +
        "pritator=" + pritator +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectPritatorModel_)) {
      return false;
    }
    // The base Epoxy state must match before pritator and clickListener are compared.
    if (!super.equals(o)) {
      return false;
    }
    SelectPritatorModel_ that = (SelectPritatorModel_) o;
    // Null-safe, using PritatorParcel's own equals.
    if ((pritator != null ? !pritator.equals(that.pritator) : that.pritator != null)) {
      return false;
    }
    // Null-safe, and it uses the stored listener's equals. That may be a wrapper around a
    // model-aware listener.
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() is 1, pritator hashes to 10 and clickListener is null,
    // the four zero slots give 923521, pritator gives 31 × 923521 + 10 = 28629161, and the last
    // step gives 31 × 28629161 = 887503991.
    int result = super.hashCode();
    // slots for the four model listeners, which never contribute
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (pritator != null ? pritator.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }
}
