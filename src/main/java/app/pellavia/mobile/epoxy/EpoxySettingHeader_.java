/*
 * Wraps EpoxySettingHeader as a model whose one attribute is an Integer headerName, alongside four
 * optional listeners for bind, unbind, visibility state and visibility change. Each attribute and
 * listener setter calls onMutation before it stores anything. addTo records the model's hash when
 * it joins a controller, so handlePreBind and handlePostBind can report a model that changed
 * afterwards. equals and hashCode build on the parent's versions, adding headerName by value and
 * the listeners by presence only. reset empties the listeners and headerName, then runs the
 * parent's reset.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;
import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;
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
 * The model class that the Epoxy processor makes from {@link EpoxySettingHeader}: attribute setters that
 * mark the model changed, equality over the attributes, and the bind and visibility listeners.
 */
public class EpoxySettingHeader_ extends EpoxySettingHeader implements GeneratedModel<ViewBindingHolder> {
  /**
   * Null until onBind sets it; equals and hashCode look only at whether it is set, never at which
   * listener it is.
   */
  private OnModelBoundListener<EpoxySettingHeader_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxySettingHeader_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The two visibility listeners count in equals but not in hashCode; equal models still hash
   * alike, since hashCode reads a subset of what equals compares.
   */
  private OnModelVisibilityStateChangedListener<EpoxySettingHeader_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxySettingHeader_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model in the controller; addWithDebugValidation then records its
    // hashCode, the value that both validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Covers the window between add and bind: if hashCode now differs from the recorded one, the
    // change is reported with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    // The bound listener runs before the second check, so an attribute it changes on the model is
    // caught as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public EpoxySettingHeader_ onBind(OnModelBoundListener<EpoxySettingHeader_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, so a model that is already added is flagged before
    // it changes; a null listener removes the current one.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent unbinds first and the listener runs after it, with the same holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EpoxySettingHeader_ onUnbind(OnModelUnboundListener<EpoxySettingHeader_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener hears of the new state before the parent does; onVisibilityChanged below keeps
    // the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EpoxySettingHeader_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxySettingHeader_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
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

  public EpoxySettingHeader_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxySettingHeader_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is a valid headerName; equals treats it as matching only another null.
   */
  public EpoxySettingHeader_ headerName(Integer headerName) {
    onMutation();
    super.setHeaderName(headerName);
    return this;
  }

  public Integer headerName() {
    return super.getHeaderName();
  }

  /**
   * This and the other id, layout, spanSizeOverride, hide and show overrides only narrow the
   * return type, so a call chain stays typed as EpoxySettingHeader_.
   */
  @Override
  public EpoxySettingHeader_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxySettingHeader_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxySettingHeader_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxySettingHeader_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxySettingHeader_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxySettingHeader_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxySettingHeader_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxySettingHeader_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxySettingHeader_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxySettingHeader_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxySettingHeader_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxySettingHeader_ reset() {
    // All four listeners and headerName are cleared before the parent's reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHeaderName(null);
    super.reset();
    return this;
  }

  /**
   * Attributes are compared by value; a click listener only by whether it is set, so a new
   * lambda on each build does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxySettingHeader_)) {
      return false;
    }
    // The parent's fields are compared first, and a mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    EpoxySettingHeader_ that = (EpoxySettingHeader_) o;
    // Presence only: two models holding different onBind lambdas still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value match: 5 and 5 are equal, null and null are equal, 5 and null are not.
    if (getHeaderName() != null ? !getHeaderName().equals(that.getHeaderName()) : that.getHeaderName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in terms with the factor 31; with only an onBind listener set and headerName 7, the
    // result is 31*(31*(31*p + 1) + 0) + 7, p being the parent's hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHeaderName() != null ? getHeaderName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows headerName, then appends the parent's own description.
    return "EpoxySettingHeader_{"
        + "headerName=" + getHeaderName() + ", "
        + "}" + super.toString();
  }
}
