/*
 * Describes one list row for an Epoxy RecyclerView that carries a name, a content text and a
 * divider flag, and adds optional bind, unbind and visibility listeners on top of the parent
 * model. Every setter calls onMutation before writing, so Epoxy can reject edits once the model
 * has been added to a controller. addTo records state that handlePreBind and handlePostBind later
 * verify through hashCode. So equals and hashCode decide both when the diff treats the row as
 * changed and what counts as an illegal edit. Listeners take part in them only by presence, while
 * the three data fields count by value.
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

public class DetailKeyInfoEpoxyModel_ extends DetailKeyInfoEpoxyModel implements GeneratedModel<ViewBindingHolder>, DetailKeyInfoEpoxyModelBuilder {
  /**
   * Optional listener run from handlePostBind; null means none. Only its null-ness affects equals
   * and hashCode, as with the three listener fields below.
   */
  private OnModelBoundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The parent adds the model to the controller. addWithDebugValidation then stores the
    // controller and current hash for the bind-time checks.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder holder,
      final int position) {
    // A hash that differs here from the one recorded at addTo means the model was edited after
    // being added. Epoxy reports that with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs before the hash is checked again, so an edit it makes to this model during
    // bind is detected right after.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailKeyInfoEpoxyModel_ name(String name) {
    // The mutation check precedes the write, so a model already in a controller is refused before
    // its name changes.
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public DetailKeyInfoEpoxyModel_ content(String content) {
    onMutation();
    // Same guard as name: onMutation runs before the content is stored.
    super.setContent(content);
    return this;
  }

  public String content() {
    return super.getContent();
  }

  @Override
  public DetailKeyInfoEpoxyModel_ isShowDivider(boolean isShowDivider) {
    onMutation();
    // Writes the parent's field directly. The flag counts by value in equals and hashCode, so
    // toggling it makes the diff rebind the row.
    this.isShowDivider = isShowDivider;
    return this;
  }

  public boolean isShowDivider() {
    // Returns false after reset.
    return isShowDivider;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ onBind(
      OnModelBoundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelBoundListener_) {
    onMutation();
    // A null argument clears the listener, and it is still recorded as a mutation.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailKeyInfoEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ViewBindingHolder holder) {
    // The custom listener is told first, then the parent handles the event. The visibility-state
    // method below keeps this order.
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
    // The parent unbinds before the listener sees the holder, the reverse of the bind order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DetailKeyInfoEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Returns this type so chained calls keep access to the row's own setters. The hide, show, id
    // and layout overrides below do the same.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailKeyInfoEpoxyModel_)) {
      return false;
    }
    // The parent's own state must agree before the row fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    DetailKeyInfoEpoxyModel_ that = (DetailKeyInfoEpoxyModel_) o;
    // Listeners are matched only by whether they are set. Two models with different non-null
    // listeners are equal, so a new listener alone does not cause a rebind.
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
    // Null-safe text checks: null matches only null, so a reset model with "" differs from one
    // holding null.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    if (isShowDivider != that.isShowDivider) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is 31 times the running value plus the field's part, with int overflow wrapping.
    // For example, if the parent gave 0, no listeners and texts were set and the divider were
    // true, the value stays 0 until the last step, which gives 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + (isShowDivider ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three data fields, then the parent's string. Listeners are omitted.
    return "DetailKeyInfoEpoxyModel_{" +
        "name=" + getName() +
        ", content=" + getContent() +
        ", isShowDivider=" + isShowDivider +
        "}" + super.toString();
  }

  @Override
  public DetailKeyInfoEpoxyModel_ reset() {
    // Restores defaults: listeners become null, name and content become "" rather than null, and
    // the divider becomes false. The parent's reset then runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName("");
    super.setContent("");
    isShowDivider = false;
    super.reset();
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(long id) {
    // The id feeds the parent's equality and identifies the row across Epoxy diffs.
    super.id(id);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailKeyInfoEpoxyModel_ layout(int layoutRes) {
    // Sets which layout resource the parent binds this row into.
    super.layout(layoutRes);
    return this;
  }
}
