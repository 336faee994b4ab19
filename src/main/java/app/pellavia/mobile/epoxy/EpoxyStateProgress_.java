/*
 * Makes the progress-indicator list model usable from an EpoxyController by adding four optional
 * callbacks (bind, unbind, visibility state, visibility change) and fluent setters that return
 * this subclass. Each listener setter calls onMutation first, so the base model can reject edits
 * once the model is added. addTo records the hash, and the bind hooks then check that it has not
 * changed. The stored callbacks fire from handlePostBind, unbind and the two visibility methods,
 * and reset clears them. The class holds no data of its own, so equality and hashing come from the
 * base fields alone.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

public class EpoxyStateProgress_ extends EpoxyStateProgress implements GeneratedModel<ViewBindingHolder>, EpoxyStateProgressBuilder {
  /**
   * The four listener fields are null until their setter is called, and reset sets them back to
   * null. Every place that fires one checks for null first.
   */
  private OnModelBoundListener<EpoxyStateProgress_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyStateProgress_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyStateProgress_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyStateProgress_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * With no fields of its own, two instances are equal exactly when super.equals holds. Listeners
   * are not compared, so changing only a callback leaves the model equal.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof EpoxyStateProgress_)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Multiplies the base hash by 31 four times and adds zero each time; for example, base hash 1
   * gives 31^4 = 923521. Listeners never affect it, which matches equals.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public EpoxyStateProgress_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EpoxyStateProgress_ id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyStateProgress_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyStateProgress_ onBind(OnModelBoundListener<EpoxyStateProgress_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyStateProgress_ onUnbind(OnModelUnboundListener<EpoxyStateProgress_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyStateProgress_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyStateProgress_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyStateProgress_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyStateProgress_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyStateProgress_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyStateProgress_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyStateProgress_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyStateProgress_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    return "EpoxyStateProgress_{"
        + "}"
        + super.toString();
  }
}
