/*
 * A chainable Epoxy model over LineHeaderEpoxyModel whose only content is an Integer headerName,
 * which may be null. It also holds four optional lifecycle listeners. The setters call onMutation
 * before writing, and addTo records the state that handlePreBind and handlePostBind check later.
 * Epoxy's bind, unbind and visibility callbacks are passed to the matching listener, and the base
 * class is still called. equals and hashCode depend only on the base state and headerName.
 */
package app.pellavia.mobile.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LineHeaderEpoxyModel_ extends LineHeaderEpoxyModel implements GeneratedModel<ViewBindingHolder>, LineHeaderEpoxyModelBuilder {
  /**
   * Set by onBind and called from handlePostBind. It is not compared in equals and hashes as 0, so
   * replacing it keeps the model equal.
   */
  private OnModelBoundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and called after the base unbind finishes.
   */
  private OnModelUnboundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityStateChanged and called before the base handler.
   */
  private OnModelVisibilityStateChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set by onVisibilityChanged and called before the base handler with the same four measurements.
   */
  private OnModelVisibilityChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo, so the recorded hash matches the model as it is added.
    addWithDebugValidation(controller);
  }

  @Override
  public LineHeaderEpoxyModel_ headerName(Integer headerName) {
    // Runs before the write, so Epoxy can catch a change made after the model was added.
    onMutation();
    super.setHeaderName(headerName);
    return this;
  }

  public Integer headerName() {
    // Reading does not call onMutation. It returns null after reset, even though the setter has no
    // @Nullable mark.
    return super.getHeaderName();
  }

  @Override
  public LineHeaderEpoxyModel_ id(long id) {
    // Each id overload forwards to the base model and returns this for chaining. No onMutation
    // call is made here.
    super.id(id);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // layout, spanSizeOverride, show and hide also only forward to the base model and return this.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ onBind(OnModelBoundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    // The listener setters call onMutation, but a changed listener does not change hashCode, so
    // the bind-time checks do not notice it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ onUnbind(OnModelUnboundListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LineHeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LineHeaderEpoxyModel_ reset() {
    // Clears the listeners so a reused model does not call back into its earlier owner.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // headerName is cleared through the base setter before super.reset clears the base Epoxy
    // state.
    super.setHeaderName(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // With debug validation on, this fails if hashCode differs from the value addTo recorded. In
    // practice that means headerName or the base state changed.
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
    // Validation comes after the bound listener, so a listener that changes headerName during
    // binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is called before the base class handles the state change.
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
    // For a null name, the text starts with "LineHeaderEpoxyModel_{headerName=null}" and the base
    // toString follows.
    return "LineHeaderEpoxyModel_{" +
        "headerName=" + getHeaderName() +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LineHeaderEpoxyModel_)) {
      return false;
    }
    // The base Epoxy state must match before headerName is looked at.
    if (!super.equals(o)) {
      return false;
    }
    LineHeaderEpoxyModel_ that = (LineHeaderEpoxyModel_) o;
    // Two null names are equal. Integer.equals compares values, so two boxed 3s match.
    if ((getHeaderName() != null ? !getHeaderName().equals(that.getHeaderName()) : that.getHeaderName() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() is 1 and headerName is 3, the four zero slots give
    // 923521, and the last step gives 31 × 923521 + 3 = 28629154.
    int result = super.hashCode();
    // slots for the four model listeners, which do not feed the hash
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (getHeaderName() != null ? getHeaderName().hashCode() : 0);
    return result;
  }
}
