/*
 * Extends DetailSinopsisEpoxyModel with chainable setters and getters that route through the base
 * class's accessors (setSinopsis, getExpandArray and the rest) rather than fields. It also stores
 * and dispatches four optional bind, unbind and visibility listeners. Setters call onMutation
 * before writing. addTo pairs the base add with addWithDebugValidation, so handlePreBind and
 * handlePostBind can check that the state recorded at add time is unchanged. Those checks rest on
 * equals and hashCode, which use the text, the array and the position by value, while listeners
 * count only by presence.
 */
package app.pellavia.mobile.epoxy;

import android.util.SparseBooleanArray;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DetailSinopsisEpoxyModel_ extends DetailSinopsisEpoxyModel implements GeneratedModel<ViewBindingHolder>, DetailSinopsisEpoxyModelBuilder {
  /**
   * Each listener slot is optional and is invoked only when non-null.
   */
  private OnModelUnboundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelBoundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public DetailSinopsisEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recorded after the base add, so the pre-bind and post-bind checks have a state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public DetailSinopsisEpoxyModel_ sinopsis(String sinopsis) {
    // The mutation hook runs before the base setter, so it sees the model as it was; the value
    // itself is stored by the base class's setter.
    onMutation();
    super.setSinopsis(sinopsis);
    return this;
  }

  public String sinopsis() {
    // Getters go through the base accessors and skip onMutation, so reading never trips the
    // mutation hook.
    return super.getSinopsis();
  }

  @Override
  public DetailSinopsisEpoxyModel_ expandArray(SparseBooleanArray expandArray) {
    onMutation();
    super.setExpandArray(expandArray);
    return this;
  }

  public SparseBooleanArray expandArray() {
    return super.getExpandArray();
  }

  @Override
  public DetailSinopsisEpoxyModel_ expandPosition(int expandPosition) {
    onMutation();
    super.setExpandPosition(expandPosition);
    return this;
  }

  public int expandPosition() {
    return super.getExpandPosition();
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(long id) {
    // The id overloads forward to the base and return this as the concrete type, keeping sinopsis,
    // expandArray and expandPosition available further down a chain.
    super.id(id);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ onBind(OnModelBoundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ onUnbind(OnModelUnboundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The user listener runs before the base model's own visibility handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DetailSinopsisEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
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
  public DetailSinopsisEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ reset() {
    // Defaults are "", an empty array and 0, matching a freshly built instance before the base reset
    // runs.
    super.setSinopsis("");
    super.setExpandArray(new SparseBooleanArray());
    super.setExpandPosition(0);
    // The base reset runs after the three values are set, so base state is cleared last.
    super.reset();
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailSinopsisEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eModel, final ViewBindingHolder object, final int position) {
    // Before binding, checks that the model still matches what addTo recorded for this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs first, so any change it makes to the model is caught by the check
    // below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first, then the optional unbind listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    // Prints all three data values through the getters, so the array appears in its own text form;
    // listeners are not printed.
    return "DetailSinopsisEpoxyModel_{" +
        "sinopsis=" + getSinopsis() +
        ", expandArray=" + getExpandArray() +
        ", expandPosition=" + getExpandPosition() +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DetailSinopsisEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DetailSinopsisEpoxyModel_ that = (DetailSinopsisEpoxyModel_) o;
    // Listeners compare by presence only, so swapping one non-null listener for another keeps the
    // models equal.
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
    // A null text equals only null; otherwise String.equals decides, so two models with the same
    // text compare equal even when they hold different String objects.
    if (getSinopsis() != null ? !getSinopsis().equals(that.getSinopsis()) : that.getSinopsis() != null) {
      return false;
    }
    // Same pattern for the array, delegating to the array's equals whenever this model's array is
    // non-null.
    if (getExpandArray() != null ? !getExpandArray().equals(that.getExpandArray()) : that.getExpandArray() != null) {
      return false;
    }
    if (getExpandPosition() != that.getExpandPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Listeners add 1 or 0, the text and array add their own hash (or 0 when
    // null), and the position is added as is. Example: with base hash h, no listeners, null text,
    // null array and position 3, the result is 31^7·h + 3, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSinopsis() != null ? getSinopsis().hashCode() : 0);
    result = 31 * result + (getExpandArray() != null ? getExpandArray().hashCode() : 0);
    result = 31 * result + getExpandPosition();
    return result;
  }
}
