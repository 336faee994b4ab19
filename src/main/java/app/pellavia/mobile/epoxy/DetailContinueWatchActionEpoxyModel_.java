/*
 * Describes one list row for an Epoxy RecyclerView that carries a text and a no-argument callback,
 * and adds optional bind, unbind and visibility listeners on top of the parent model. Every setter
 * calls onMutation before writing, so Epoxy can reject changes once the model has been handed to a
 * controller. addTo records the model's state, and handlePreBind and handlePostBind later compare
 * hashCode against it. The equals and hashCode methods therefore decide two things: when Epoxy's
 * diff treats the row as changed, and which later edits count as illegal mutations. Listeners take
 * part in them only by whether they are set.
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

public class DetailContinueWatchActionEpoxyModel_ extends DetailContinueWatchActionEpoxyModel implements GeneratedModel<ViewBindingHolder>, DetailContinueWatchActionEpoxyModelBuilder {
  /**
   * Optional listener run from handlePostBind after each bind; null means no call. Only its
   * null-ness feeds equals and hashCode, as with the three listener fields below.
   */
  private OnModelBoundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController modelCollector) {
    // The parent registers the model with the controller first. addWithDebugValidation then
    // records that controller and the current hash, which the pre- and post-bind checks compare
    // against.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder holder,
      final int position) {
    // Runs before the view is bound. If hashCode no longer matches the value recorded in addTo,
    // the model was edited after being added, and Epoxy reports it with this message and the
    // adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs before the second hash check, so a listener that edits this model during
    // bind is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ content(String content) {
    // onMutation comes before the write, so an edit to a model already added to a controller is
    // refused before the content changes.
    onMutation();
    super.setContent(content);
    return this;
  }

  public String content() {
    // Reads through the parent's getter. After reset this returns "" rather than null.
    return super.getContent();
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ watchListener(Function0<Unit> watchListener) {
    onMutation();
    // Writes the parent's field directly. Only whether it is null counts in equals and hashCode,
    // so replacing one non-null lambda with another leaves this model's identity unchanged.
    this.watchListener = watchListener;
    return this;
  }

  public Function0<Unit> watchListener() {
    return watchListener;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ onBind(
      OnModelBoundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelBoundListener_) {
    onMutation();
    // Passing null clears the listener, but onMutation still treats it as an edit.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_;
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ onUnbind(
      OnModelUnboundListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelUnboundListener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_;
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_;
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailContinueWatchActionEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ViewBindingHolder holder) {
    // The custom listener is told first, then the parent handles the same event.
    // onVisibilityStateChanged below keeps the same order.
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
    // Unbind reverses the bind order: the parent cleans up first, and only then does the listener
    // receive the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Delegates to the parent and returns this type so fluent calls stay typed. The hide, show, id
    // and layout overrides below do the same.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DetailContinueWatchActionEpoxyModel_)) {
      return false;
    }
    // The parent's comparison of its own state runs before the fields below, so both sides must
    // first agree on it.
    if (!super.equals(o)) {
      return false;
    }
    DetailContinueWatchActionEpoxyModel_ that = (DetailContinueWatchActionEpoxyModel_) o;
    // Listeners compare only by presence. Two models holding different non-null bind lambdas are
    // equal here, so a changed listener alone does not make the diff rebind the row.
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
    // Null-safe content check. Two nulls match, but null and "" do not.
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each line multiplies by 31 and adds, with int overflow wrapping. For example, if the parent
    // gave 0, only the bound listener were set and content were null, the steps are 1, 31, 961,
    // 29791, 923521, 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (watchListener != null ? 1 : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only content, followed by the parent's string. Listeners and watchListener are left
    // out.
    return "DetailContinueWatchActionEpoxyModel_{" +
        "content=" + getContent() +
        "}" + super.toString();
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ reset() {
    // Returns the model to its defaults: all listeners and the callback become null and content
    // becomes "" rather than null. The parent's reset then clears its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    watchListener = null;
    super.setContent("");
    super.reset();
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DetailContinueWatchActionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }
}
