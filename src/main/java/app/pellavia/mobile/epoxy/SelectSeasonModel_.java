/*
 * Adapts a season row's view model to an Epoxy list by adding chainable setters for the season
 * name, subtitle and click handler, plus optional bind, unbind and visibility callbacks. Each
 * setter calls onMutation before writing, so changes made after the row was added to a controller
 * can be caught. equals and hashCode compare the three displayed attributes and the base
 * attributes, but not the callbacks. Lifecycle hooks call any registered callback and still run
 * the superclass handling. reset returns all attributes to their defaults.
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

public class SelectSeasonModel_ extends SelectSeasonModel implements GeneratedModel<ViewBindingHolder>, SelectSeasonModelBuilder {
  /**
   * Optional callback called from handlePostBind. Like the other three listener fields, it is kept
   * out of equals and hashCode, so setting it does not count as a visible change.
   */
  private OnModelBoundListener<SelectSeasonModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass has released the holder.
   */
  private OnModelUnboundListener<SelectSeasonModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called before the superclass in onVisibilityStateChanged; cleared by reset.
   */
  private OnModelVisibilityStateChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called before the superclass in onVisibilityChanged; cleared by reset.
   */
  private OnModelVisibilityChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The row is added to the controller first. The follow-up call records the state that the
    // later bind-time checks compare against, so the two calls must stay in this order.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public SelectSeasonModel_ clickListener(View.OnClickListener clickListener) {
    // The mutation check runs before the field changes, so a row already added to a controller is
    // rejected with its state intact.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SelectSeasonModel_ clickListener(OnModelClickListener<SelectSeasonModel_, ViewBindingHolder> clickListener) {
    onMutation();
    // A null callback removes the handler. Any other callback is wrapped so that, on click, it
    // receives this row's model and holder instead of only the View.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectSeasonModel_)) return false;
    // Base attributes are compared first. The name, subtitle and click handler are then compared
    // null-safely: both null counts as equal, but one null does not. Callbacks are ignored.
    if (!super.equals(o)) return false;
    SelectSeasonModel_ that = (SelectSeasonModel_) o;
    if (this.seasonName != null ? !this.seasonName.equals(that.seasonName) : that.seasonName != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // A click handler that is not equal to the earlier one makes the row count as changed even if
    // the name and subtitle match.
    if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // The bound callback runs before validation, so a change it makes is reported as a change made
    // during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position
    );
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewBindingHolder holder,
      int position) {
    // Catches setters called after the row was added to the controller but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
    , position);
  }

  @Override
  public int hashCode() {
    // The four zero slots only multiply by 31, so a base hash of 1 becomes 923521 before the
    // season name is added. A null name, subtitle or click handler adds zero.
    int result = super.hashCode();
    // slots of the bound, unbound and visibility listeners, which never contribute
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (seasonName != null ? seasonName.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public SelectSeasonModel_ hide() {
    // show and hide forward to the base model and return this type for chaining.
    super.hide();
    return this;
  }

  @Override
  public SelectSeasonModel_ id(long id) {
    // Each id overload forwards to the base model and only narrows the return type.
    super.id(id);
    return this;
  }

  @Override
  public SelectSeasonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectSeasonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectSeasonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectSeasonModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectSeasonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectSeasonModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectSeasonModel_ onBind(
      OnModelBoundListener<SelectSeasonModel_, ViewBindingHolder> onModelBoundListener) {
    // Registering a callback counts as a mutation, so it must be done before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SelectSeasonModel_ onUnbind(
      OnModelUnboundListener<SelectSeasonModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SelectSeasonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder view) {
    // The callback sees the sizes and percentages before the superclass does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectSeasonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectSeasonModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
    // The state callback runs before the superclass receives the same state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectSeasonModel_ reset() {
    // Clears the callbacks, the name and the click handler, and sets the subtitle to an empty
    // string rather than null. The base model then resets its own attributes.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    seasonName = null;
    super.setSubtitle("");
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public SelectSeasonModel_ seasonName(String seasonName) {
    // Mutation check first, then the name is written. The name takes part in equals and hashCode.
    onMutation();
    this.seasonName = seasonName;
    return this;
  }

  public String seasonName() {
    return this.seasonName;
  }

  @Override
  public SelectSeasonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectSeasonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectSeasonModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectSeasonModel_ subtitle(String subtitle) {
    onMutation();
    // The subtitle is stored in the superclass behind setSubtitle and getSubtitle, so this setter
    // and the getter below use those accessors.
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public String toString() {
    // Lists the name, subtitle and click handler, then appends the base model's description.
    return "SelectSeasonModel_{"
        + "seasonName=" + seasonName
        + ", " + "subtitle=" + getSubtitle()
        + ", " + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The superclass unbinds first; the unbound callback then receives the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
