/*
 * Adapts the selection screen's header to an Epoxy list by adding a chainable selectType setter
 * and optional bind, unbind and visibility callbacks. Each setter calls onMutation before writing.
 * equals and hashCode include selectType and the base attributes but leave the callbacks out, so
 * registering a listener never makes the header count as changed. Lifecycle hooks call the
 * registered callback, and the superclass still performs its own handling. reset clears selectType
 * and the callbacks.
 */
package app.pellavia.mobile.epoxy;

import selection.SelectType;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model
 */
public class SelectScreenHeader_ extends SelectScreenHeader implements GeneratedModel<ViewBindingHolder>, SelectScreenHeaderBuilder {
  /**
   * Optional callback called from handlePostBind after each bind. It is excluded from equals and
   * hashCode, like the other three listener fields.
   */
  private OnModelBoundListener<SelectScreenHeader_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass has released the holder.
   */
  private OnModelUnboundListener<SelectScreenHeader_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called before the superclass in onVisibilityStateChanged.
   */
  private OnModelVisibilityStateChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called before the superclass in onVisibilityChanged.
   */
  private OnModelVisibilityChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the header to the controller. addWithDebugValidation then records the state
    // that both bind-time checks compare against, so it must run second.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public SelectType selectType() {
    return this.selectType;
  }

  @Override
  public SelectScreenHeader_ selectType(SelectType selectType) {
    // The mutation check comes first, so a header already added to a controller is rejected before
    // selectType changes.
    onMutation();
    this.selectType = selectType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectScreenHeader_)) return false;
    // The base attributes are compared first, then selectType null-safely: two null types are
    // equal, but a null type against a set one is not.
    if (!super.equals(o)) return false;
    SelectScreenHeader_ that = (SelectScreenHeader_) o;
    if (this.selectType != null ? !this.selectType.equals(that.selectType) : that.selectType != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // The bound callback runs before validation, so a change it makes to the header is reported as
    // a change made during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position
    );
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder,
      int position) {
    // Catches setters called between adding the header to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
    , position);
  }

  @Override
  public int hashCode() {
    // The four listener slots add zero and only scale the result: a base hash of 2 reaches 2 ×
    // 923521 = 1847042 before selectType's hash is added.
    int result = super.hashCode();
    // slots of the bound, unbound and visibility listeners, which never contribute
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (selectType != null ? selectType.hashCode() : 0);
    return result;
  }

  @Override
  public SelectScreenHeader_ hide() {
    // show and hide forward to the base model and keep this return type for chaining.
    super.hide();
    return this;
  }

  @Override
  public SelectScreenHeader_ id(long id) {
    // The id overloads forward to the base model and only narrow the return type.
    super.id(id);
    return this;
  }

  @Override
  public SelectScreenHeader_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectScreenHeader_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectScreenHeader_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectScreenHeader_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectScreenHeader_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectScreenHeader_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectScreenHeader_ onBind(
      OnModelBoundListener<SelectScreenHeader_, ViewBindingHolder> onModelBoundListener) {
    // Registering a callback is a mutation, so it must happen before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SelectScreenHeader_ onUnbind(
      OnModelUnboundListener<SelectScreenHeader_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SelectScreenHeader_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder view) {
    // The callback receives the visible sizes and percentages before the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectScreenHeader_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectScreenHeader_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
    // The state callback is called before the superclass receives the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectScreenHeader_ reset() {
    // Clears all four callbacks and selectType, then lets the base model reset its own attributes.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    selectType = null;
    super.reset();
    return this;
  }

  @Override
  public SelectScreenHeader_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectScreenHeader_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectScreenHeader_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // Shows selectType first, then appends the base model's description.
    return "SelectScreenHeader_{"
        + "selectType=" + selectType
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The superclass unbinds first, then the unbound callback receives the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
