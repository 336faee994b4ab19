/*
 * Extends DetailMainActionsEpoxyModel with chainable setters and getters for its three callbacks
 * and two flags, plus storage and dispatch for four optional bind, unbind and visibility
 * listeners. Each setter calls onMutation before writing. addTo pairs the base add with
 * addWithDebugValidation, so handlePreBind and handlePostBind can later check the model against
 * its state at add time. Those checks, like Epoxy's list diffing, rest on equals and hashCode.
 * Both count callbacks and listeners only by whether they are set, and compare the two flags by
 * value. reset returns everything to null and false before the base reset runs.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DetailMainActionsEpoxyModel_ extends DetailMainActionsEpoxyModel implements GeneratedModel<ViewBindingHolder>, DetailMainActionsEpoxyModelBuilder {
  /**
   * The four listener slots start null, are invoked only when set, and are cleared by reset.
   */
  private OnModelUnboundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelBoundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public DetailMainActionsEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model against the controller after the base add, so the later pre-bind and
    // post-bind checks can tell whether its state moved since it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public DetailMainActionsEpoxyModel_ watchListener(Function0<Unit> watchListener) {
    // Runs the base model's mutation hook before the field changes; every setter here, including
    // the listener setters, follows this order.
    onMutation();
    this.watchListener = watchListener;
    return this;
  }

  /**
   * Getters skip onMutation, so reading a value never trips the mutation hook.
   */
  public Function0<Unit> watchListener() {
    return this.watchListener;
  }

  @Override
  public DetailMainActionsEpoxyModel_ favoriteListener(Function0<Unit> favoriteListener) {
    onMutation();
    this.favoriteListener = favoriteListener;
    return this;
  }

  public Function0<Unit> favoriteListener() {
    return this.favoriteListener;
  }

  @Override
  public DetailMainActionsEpoxyModel_ shareListener(Function0<Unit> shareListener) {
    onMutation();
    this.shareListener = shareListener;
    return this;
  }

  public Function0<Unit> shareListener() {
    return this.shareListener;
  }

  @Override
  public DetailMainActionsEpoxyModel_ isFavorite(boolean isFavorite) {
    onMutation();
    this.isFavorite = isFavorite;
    return this;
  }

  public boolean isFavorite() {
    return this.isFavorite;
  }

  @Override
  public DetailMainActionsEpoxyModel_ hasStream(boolean hasStream) {
    onMutation();
    this.hasStream = hasStream;
    return this;
  }

  public boolean hasStream() {
    return this.hasStream;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(long id) {
    // Each id overload only forwards to the base and returns this as the concrete type, so a chain
    // such as id(...).isFavorite(true) keeps the subclass setters in reach; none of them calls
    // onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ onBind(OnModelBoundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ onUnbind(OnModelUnboundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The user listener sees the change before the base model's own visibility handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DetailMainActionsEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetLeft, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetLeft, object);
  }

  @Override
  public DetailMainActionsEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ reset() {
    // Listeners are cleared as well as data, so a reused model carries no callbacks from its
    // previous use; the base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.watchListener = null;
    this.favoriteListener = null;
    this.shareListener = null;
    this.isFavorite = false;
    this.hasStream = false;
    super.reset();
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailMainActionsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eModel, final ViewBindingHolder object, final int position) {
    // Runs before binding and checks that the model still matches the state recorded in addTo for
    // this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first; the optional unbind listener then sees the holder after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Only the two flags are printed; callbacks are left out, and the base description follows the
    // closing brace.
    return "DetailMainActionsEpoxyModel_{" +
        "isFavorite=" + isFavorite +
        ", hasStream=" + hasStream +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DetailMainActionsEpoxyModel_)) {
      return false;
    }
    // The base comparison runs first and short-circuits, so the fields below are compared only
    // when base state already matches.
    if (!super.equals(o)) {
      return false;
    }
    DetailMainActionsEpoxyModel_ that = (DetailMainActionsEpoxyModel_) o;
    // Listeners and callbacks compare only by presence: two models holding different non-null
    // lambdas are equal, while one with a callback and one without are not.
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
    if ((watchListener == null) != (that.watchListener == null)) {
      return false;
    }
    if ((favoriteListener == null) != (that.favoriteListener == null)) {
      return false;
    }
    if ((shareListener == null) != (that.shareListener == null)) {
      return false;
    }
    if (isFavorite != that.isFavorite) {
      return false;
    }
    if (hasStream != that.hasStream) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener or callback adds 1 if set and 0 if not, and each flag adds 1
    // if true; every step multiplies by 31 in wrapping int arithmetic. Example: with base hash h,
    // only watchListener set, isFavorite true and hasStream false, watchListener is the fifth of
    // nine terms and contributes 31^4 = 923521. isFavorite contributes 31, giving 31^9·h + 923552
    // before overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (watchListener != null ? 1 : 0);
    result = 31 * result + (favoriteListener != null ? 1 : 0);
    result = 31 * result + (shareListener != null ? 1 : 0);
    result = 31 * result + (isFavorite ? 1 : 0);
    result = 31 * result + (hasStream ? 1 : 0);
    return result;
  }
}
