/*
 * Describes one list row for an Epoxy RecyclerView that shows a name and a content text, and adds
 * optional bind, unbind and visibility listeners on top of the parent model. Every setter calls
 * onMutation before writing, so Epoxy can reject edits once the model sits in a controller. addTo
 * records the state that handlePreBind and handlePostBind later check through hashCode. That makes
 * equals and hashCode the rule both for the diff deciding a row changed and for what counts as an
 * illegal edit. Listeners count in them only by presence.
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

public class DetailExtraFieldsEpoxyModel_ extends DetailExtraFieldsEpoxyModel implements GeneratedModel<ViewBindingHolder>, DetailExtraFieldsEpoxyModelBuilder {
  /**
   * Optional listener called from handlePostBind; null means none. Only its null-ness takes part
   * in equals and hashCode, like the other three listener fields.
   */
  private OnModelBoundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    // Registers the model with the controller through the parent. The next call stores the
    // controller and hash for the later bind checks.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder holder,
      final int position) {
    // Before binding, a hash that differs from the one recorded at addTo means the model was
    // changed after being added. Epoxy reports it with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs before the post-bind hash check, so any edit it makes to this model is
    // detected just below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ name(String name) {
    // onMutation must run before the write, so a model already added to a controller is refused
    // before its name changes.
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    // Returns the parent's value, which is "" rather than null after reset.
    return super.getName();
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ content(String content) {
    // Same guard as name: the mutation check comes before the content is stored.
    onMutation();
    super.setContent(content);
    return this;
  }

  public String content() {
    return super.getContent();
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ onBind(
      OnModelBoundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelBoundListener_) {
    onMutation();
    // A null argument clears the listener, and that still counts as an edit.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ onUnbind(
      OnModelUnboundListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailExtraFieldsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ViewBindingHolder holder) {
    // The custom listener is notified before the parent's own handling of the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ViewBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(final ViewBindingHolder holder) {
    // The parent unbinds first, and then the listener gets the holder, the reverse of the bind
    // order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns this type so fluent chains keep the row's own setters. The hide, show, id and layout
    // overrides below follow the same pattern.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailExtraFieldsEpoxyModel_)) {
      return false;
    }
    // The parent's state must match before the row fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    DetailExtraFieldsEpoxyModel_ that = (DetailExtraFieldsEpoxyModel_) o;
    // Listeners compare only by presence. Swapping one non-null listener for another leaves two
    // models equal, so the diff does not rebind on that alone.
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
    // Name and content are compared null-safely. A null name matches only null, not "".
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds to 31 times the running value, with overflow wrapping. For example, if the
    // parent gave 1, no listeners were set and name and content were null, the steps are 31, 961,
    // 29791, 923521, 28629151, 887503681.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints name and content, then the parent's string. Listeners are omitted.
    return "DetailExtraFieldsEpoxyModel_{" +
        "name=" + getName() +
        ", content=" + getContent() +
        "}" + super.toString();
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ reset() {
    // Listeners become null while name and content become "", so a reset model equals one given
    // empty strings, not one given nulls. The parent resets its own state last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName("");
    super.setContent("");
    super.reset();
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(long id) {
    // The id feeds the parent's equality and lets Epoxy match this row across diffs.
    super.id(id);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailExtraFieldsEpoxyModel_ layout(int layoutRes) {
    // Sets which layout resource the parent binds this row into.
    super.layout(layoutRes);
    return this;
  }
}
