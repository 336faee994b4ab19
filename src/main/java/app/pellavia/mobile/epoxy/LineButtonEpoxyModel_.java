/*
 * Wraps LineButtonEpoxyModel in a chainable Epoxy model that holds an optional Integer button
 * text, a click listener and four optional lifecycle listeners. Each chainable setter calls
 * onMutation before it writes, so Epoxy can flag a change to a model that has already been added
 * to a controller. addTo records the model's state, and the pre-bind and post-bind hooks later
 * check it against that record. Epoxy's bind, unbind and visibility callbacks go to whichever
 * listener is set, and the base class still does its own work. equals and hashCode cover the base
 * state, buttonText and clickListener, and Epoxy's diffing and change checks rely on both.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public class LineButtonEpoxyModel_ extends LineButtonEpoxyModel implements GeneratedModel<ViewBindingHolder>, LineButtonEpoxyModelBuilder {
  /**
   * Set through onBind and called from handlePostBind with this model, the holder and the
   * position; null means no callback. It is not compared in equals and hashes as 0, so replacing
   * it does not make the model look changed.
   */
  private OnModelBoundListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind after the base class has unbound.
   */
  private OnModelUnboundListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged and called before the base visibility-state handler runs.
   */
  private OnModelVisibilityStateChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged and given the same percentages and pixel sizes that Epoxy
   * passes in, before the base handler runs.
   */
  private OnModelVisibilityChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, so the state recorded for debug validation is the state the model
    // has at the moment it is added. handlePreBind and handlePostBind check against that record
    // later.
    addWithDebugValidation(controller);
  }

  @Override
  public LineButtonEpoxyModel_ buttonText(@Nullable Integer buttonText) {
    // Called before the field changes, so Epoxy can catch a write to a model that is already added
    // to a controller.
    onMutation();
    // Goes through the base setter. Null is allowed: equals treats two nulls as a match, and
    // hashCode counts null as 0.
    super.setButtonText(buttonText);
    return this;
  }

  @Nullable
  public Integer buttonText() {
    // Reading does not call onMutation, so this accessor can be used at any time.
    return super.getButtonText();
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public LineButtonEpoxyModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // A plain View listener is stored as it is. equals then compares it by the listener's own
    // equals, so a new listener instance can make the model unequal to the one built before.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ clickListener(OnModelClickListener<LineButtonEpoxyModel_, ViewBindingHolder> clickListener) {
    onMutation();
    // Null clears the field instead of wrapping a null listener.
    if (clickListener == null) {
      this.clickListener = null;
    } else  {
      // The model-aware listener is wrapped so it fits the View.OnClickListener field. Each call
      // makes a new wrapper, so whether two models match depends on the wrapper's equals.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(long id) {
    // Each id overload only forwards to the base model and narrows the return type for chaining.
    // None of them calls onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(@Nullable CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // layout, spanSizeOverride, show and hide also just forward to the base model and return this.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ onBind(OnModelBoundListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ onUnbind(OnModelUnboundListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LineButtonEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LineButtonEpoxyModel_ reset() {
    // Clears all four listeners, so a reused model fires no callbacks left over from its earlier
    // use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The subclass fields are cleared before super.reset clears the base state. This line uses the
    // base setter, not the chainable buttonText.
    super.setButtonText(null);
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // With debug validation on, this compares the current hashCode with the one addTo recorded. A
    // change to buttonText, clickListener or the base state fails the check. A change to a
    // listener alone does not, because listeners hash as 0.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base cleanup.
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
    // Validation runs after the bound listener, so a listener that changes the model during
    // binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is notified before the base handler, for each state change that Epoxy reports.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Same order as the state callback: the listener runs first and then the base handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public String toString() {
    // The base toString is added after the closing brace. With both fields null, the text starts
    // with "LineButtonEpoxyModel_{buttonText=null, clickListener=null}".
    return "LineButtonEpoxyModel_{" +
        "buttonText=" + getButtonText() +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof also accepts subclasses of LineButtonEpoxyModel_, as long as the base comparison
    // below agrees.
    if (!(o instanceof LineButtonEpoxyModel_)) {
      return false;
    }
    // The base Epoxy state must match before the extra fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    LineButtonEpoxyModel_ that = (LineButtonEpoxyModel_) o;
    // Null-safe. Boxed Integers are compared by value, so two separate Integer objects that both
    // hold 5 are equal.
    if ((getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null)) {
      return false;
    }
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: if super.hashCode() is 1, the four zero slots give 31^4 = 923521. A
    // buttonText of 7 then gives 31 × 923521 + 7 = 28629158, and a null clickListener gives 31 ×
    // 28629158 = 887503898. Any int overflow wraps silently.
    int result = super.hashCode();
    // slots for the four model listeners, which never contribute
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // An Integer hashes to its own value, so a null buttonText and a buttonText of 0 add the same
    // amount.
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }
}
