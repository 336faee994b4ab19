/*
 * Adapts an episode row's view model for use in an Epoxy list by adding chainable setters for the
 * episode name, subtitle and click handler, plus optional bind, unbind and visibility callbacks.
 * Every setter calls onMutation before writing, so a change made after the model has been added to
 * a controller can be caught. equals and hashCode cover only the displayed attributes and the
 * click handler, and Epoxy uses them to detect changes between builds. The bind, unbind and
 * visibility hooks call any registered callback around the superclass's own handling. reset
 * returns every attribute to its default.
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

public class SelectEpisodeModel_ extends SelectEpisodeModel implements GeneratedModel<ViewBindingHolder>, SelectEpisodeModelBuilder {
  /**
   * Optional callback called from handlePostBind after each bind. Like the other three listener
   * fields, it is left out of equals and hashCode, so setting it does not make the model count as
   * changed.
   */
  private OnModelBoundListener<SelectEpisodeModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass has released the holder; cleared by reset.
   */
  private OnModelUnboundListener<SelectEpisodeModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityStateChanged before the superclass handler; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called from onVisibilityChanged with the visible sizes and percentages before the superclass
   * handler.
   */
  private OnModelVisibilityChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model into the controller, and addWithDebugValidation then records the
    // state that the later validateStateHasNotChangedSinceAdded calls compare against. Keep the
    // two calls in this order.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public SelectEpisodeModel_ clickListener(View.OnClickListener clickListener) {
    // onMutation runs before the field is written, so a change made after the model was added to a
    // controller can be rejected before any state is altered.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public SelectEpisodeModel_ clickListener(OnModelClickListener<SelectEpisodeModel_, ViewBindingHolder> clickListener) {
    onMutation();
    // A null callback clears the click handler. Any other callback is wrapped so that, on click,
    // it receives this model and its holder rather than only the View.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public SelectEpisodeModel_ episodeName(String episodeName) {
    onMutation();
    this.episodeName = episodeName;
    return this;
  }

  public String episodeName() {
    return this.episodeName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectEpisodeModel_)) return false;
    // The base model's attributes are compared first. Then the three displayed attributes are
    // compared null-safely: two null names match, but a null name against a set name does not. The
    // four listener fields are never compared.
    if (!super.equals(o)) return false;
    SelectEpisodeModel_ that = (SelectEpisodeModel_) o;
    if (this.episodeName != null ? !this.episodeName.equals(that.episodeName) : that.episodeName != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // The click handler is compared with equals, so a handler that is not equal to the previous
    // one makes the model count as changed even when the text is identical.
    if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // The bound callback runs before the check, so any change it makes to the model is reported as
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
    // Fails when the model's state differs from what was recorded when it was added to the
    // controller, so a setter called between addTo and binding is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
    , position);
  }

  @Override
  public int hashCode() {
    // Each of the four zero slots only multiplies the result by 31, so a base hash of 1 becomes
    // 923521 before the episode name is folded in. A null name, subtitle or click handler adds
    // zero.
    int result = super.hashCode();
    // slots of the bound, unbound and visibility listeners, which never contribute
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (episodeName != null ? episodeName.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public SelectEpisodeModel_ hide() {
    // show and hide forward to the base model and return this type, so calls can be chained.
    super.hide();
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(long id) {
    // Each id overload forwards to the base model and only narrows the return type, so the chained
    // setters of this class stay reachable.
    super.id(id);
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectEpisodeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectEpisodeModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectEpisodeModel_ onBind(
      OnModelBoundListener<SelectEpisodeModel_, ViewBindingHolder> onModelBoundListener) {
    // Registering a callback counts as a mutation, so it must happen before the model is added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SelectEpisodeModel_ onUnbind(
      OnModelUnboundListener<SelectEpisodeModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SelectEpisodeModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder view) {
    // The registered callback sees the visibility sizes and percentages before the superclass
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectEpisodeModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectEpisodeModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
    // The state callback runs before the superclass handler receives the same state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectEpisodeModel_ reset() {
    // Clears the listeners, the name and the click handler, and sets the subtitle to an empty
    // string rather than null. The base model then resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    episodeName = null;
    super.setSubtitle("");
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public SelectEpisodeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectEpisodeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectEpisodeModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectEpisodeModel_ subtitle(String subtitle) {
    onMutation();
    // The subtitle is held in the superclass behind setSubtitle and getSubtitle, so this setter
    // and the getter below go through those accessors rather than a field.
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public String toString() {
    // Lists this class's three attributes and then appends the base model's own description.
    return "SelectEpisodeModel_{"
        + "episodeName=" + episodeName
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
