/*
 * Wraps the base empty-state list model so an EpoxyController can hold it with a StateEmptyModel
 * payload, and gives it fluent setters that return this subclass. The payload setter and the four
 * listener setters call onMutation, which lets the base model reject edits once the model has been
 * added to a controller. addTo records the model's hash, and the pre- and post-bind hooks compare
 * the current hash against that record, so equals and hashCode (which include stateEmpty) decide
 * what counts as a change. Callers set the id and payload, add the model, and the controller then
 * binds it.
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

import app.pellavia.mobile.shared.model.StateEmptyModel;

public class EpoxyStateEmpty_ extends EpoxyStateEmpty implements GeneratedModel<ViewBindingHolder>, EpoxyStateEmptyBuilder {
  private OnModelBoundListener<EpoxyStateEmpty_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyStateEmpty_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyStateEmpty_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyStateEmpty_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's hash at the moment it is added; handlePreBind and handlePostBind later
    // compare against this value.
    addWithDebugValidation(modelCollector);
  }

  /**
   * Matches only another EpoxyStateEmpty_ whose base fields pass super.equals and whose stateEmpty
   * is equal; two null payloads count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if(o == this) {
      return true;
    }
    if(!(o instanceof EpoxyStateEmpty_)) {
      return false;
    }
    if(!super.equals(o)) {
      return false;
    }
    EpoxyStateEmpty_ that = (EpoxyStateEmpty_) o;
    if ((stateEmpty != null ? !stateEmpty.equals(that.stateEmpty) : that.stateEmpty != null)) {
      return false;
    }
    return true;
  }

  /**
   * Runs after binding and fails if the hash now differs from the one recorded at add time, so a
   * bind step that edits stateEmpty or a base field is caught.
   */
  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The same check before binding, which catches edits made between addTo and bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Folds five slots into the base hash with factor 31. For example, base hash 1 and a null
   * stateEmpty give 31^5 = 28629151. It must stay consistent with equals, because the bind checks
   * compare this value.
   */
  @Override
  public int hashCode() {
    // Each zero slot adds nothing; the last slot adds the stateEmpty hash (0 when null), with the
    // result wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (stateEmpty != null ? stateEmpty.hashCode() : 0);
    return result;
  }

  @Override
  public EpoxyStateEmpty_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each id overload forwards to the base and returns this subclass, so a chain such as
   * id(...).stateEmpty(...) keeps its type.
   */
  @Override
  public EpoxyStateEmpty_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ id(CharSequence key1, long id) {
    super.id(key1, id);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ id(Number... key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ onBind(OnModelBoundListener<EpoxyStateEmpty_, ViewBindingHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyStateEmpty_ onUnbind(OnModelUnboundListener<EpoxyStateEmpty_, ViewBindingHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public EpoxyStateEmpty_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyStateEmpty_, ViewBindingHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyStateEmpty_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyStateEmpty_, ViewBindingHolder> listener) {
    onMutation();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyStateEmpty_ reset() {
    super.reset();
    return this;
  }

  @Override
  public EpoxyStateEmpty_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyStateEmpty_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyStateEmpty_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Reads the payload without calling onMutation, so it stays usable after the model is added;
   * toString calls it.
   */
  public StateEmptyModel stateEmpty(
       ) {
    return stateEmpty;
  }

  @Override
  public EpoxyStateEmpty_ stateEmpty(StateEmptyModel emptyStateModel) {
    onMutation();
    this.stateEmpty = emptyStateModel;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "EpoxyStateEmpty_{"
        + "stateEmpty=" + stateEmpty()
        + "}"
        + super.toString();
  }
}
