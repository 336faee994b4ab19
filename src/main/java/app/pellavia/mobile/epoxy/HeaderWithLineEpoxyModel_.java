/*
 * Adapts the header-with-line list model for an EpoxyController. It holds a HeaderWithLineView
 * payload plus four optional callbacks, all set through fluent methods that return this subclass.
 * The payload and listener setters call onMutation first so the base model can reject edits after
 * it has been added. addTo records the hash, and the pre- and post-bind hooks fail if the hash has
 * since changed. Beyond the base fields only model takes part in equals and hashCode, and reset
 * clears both the payload and the callbacks.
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

public class HeaderWithLineEpoxyModel_ extends HeaderWithLineEpoxyModel implements GeneratedModel<ViewBindingHolder>, HeaderWithLineEpoxyModelBuilder {
  /**
   * Optional callbacks that stay null until set; each firing site checks for null before calling.
   */
  private OnModelBoundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Compares base fields through super.equals, then the payload, with two nulls counting as equal;
   * listeners are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof HeaderWithLineEpoxyModel_)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    HeaderWithLineEpoxyModel_ that = (HeaderWithLineEpoxyModel_) o;
    if (model != null ? !model.equals(that.model) : that.model != null) {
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
   * For example, base hash 1 and a payload hashing to 7 give 1 × 31^5 + 7 = 28629158. A null
   * payload adds 0, and int overflow wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public HeaderWithLineEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Like the other id overloads, forwards to the base and returns this subclass so chained calls
   * can still reach model(...).
   */
  @Override
  public HeaderWithLineEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Reads the payload without onMutation, so it is allowed after the model has been added.
   */
  public HeaderWithLineView model() {
    return model;
  }

  @Override
  public HeaderWithLineEpoxyModel_ model(HeaderWithLineView model) {
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ onBind(OnModelBoundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ onUnbind(OnModelUnboundListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener) {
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
  public HeaderWithLineEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderWithLineEpoxyModel_, ViewBindingHolder> listener) {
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
  public HeaderWithLineEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    model = null;
    super.reset();
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderWithLineEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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
    return "HeaderWithLineEpoxyModel_{"
        + "model=" + model
        + "}"
        + super.toString();
  }
}
