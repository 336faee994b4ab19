/*
 * Holds a content card's video item and image callback, plus optional lifecycle callbacks, and
 * forwards list lifecycle events to them. Each setter calls onMutation before writing. addTo
 * records the model's state for debug validation, and the pre- and post-bind hooks compare the
 * state with that record through hashCode. Equality treats the image callback only as present or
 * absent, so swapping one non-null function for another leaves the model equal and its hash
 * unchanged.
 */
package app.pellavia.mobile.epoxy;

import android.widget.ImageView;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.catalog.model.VideoListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ContentCardModel_ extends ContentCardModel implements GeneratedModel<ViewBindingHolder>, ContentCardModelBuilder {
  /**
   * These callback fields stay null unless set, and they are excluded from equals and hashCode.
   */
  private OnModelBoundListener<ContentCardModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContentCardModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContentCardModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContentCardModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registering with the controller first and then recording state lets the bind hooks detect
    // attribute changes made afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder viewHolder,
      final int position) {
    // Fails with this message if an attribute changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the post-bind check, so any attribute edits it makes are
      // reported as changes during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContentCardModel_ onBind(OnModelBoundListener<ContentCardModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContentCardModel_ onUnbind(OnModelUnboundListener<ContentCardModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContentCardModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContentCardModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder viewHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Caller callbacks for visibility run before the base class handles the event.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }

  @Override
  public ContentCardModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContentCardModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, viewHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, viewHolder);
  }

  @Override
  public void unbind(ViewBindingHolder viewHolder) {
    // The base unbind runs before the unbound callback.
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public ContentCardModel_ videoListItem(VideoListItem videoListItem) {
    // onMutation is called before the field changes, so Epoxy's mutation check runs on every
    // setter.
    onMutation();
    this.videoListItem = videoListItem;
    return this;
  }

  public VideoListItem videoListItem() {
    return this.videoListItem;
  }

  @Override
  public ContentCardModel_ listener(Function1<? super ImageView, Unit> listener) {
    // Storing a new function here changes equals and hashCode only if it switches between null and
    // non-null.
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function1<? super ImageView, Unit> listener() {
    return this.listener;
  }

  @Override
  public ContentCardModel_ reset() {
    // All callbacks, the video item and the image function go back to null before the base reset
    // runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.videoListItem = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public ContentCardModel_ hide() {
    // These overrides only delegate and return this typed as ContentCardModel_ for chaining.
    super.hide();
    return this;
  }

  @Override
  public ContentCardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContentCardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Add an override for {@link EpoxyModel#getSpanSize}
   */
  @Override
  public ContentCardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContentCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContentCardModel_ id(java.lang.CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ContentCardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContentCardModel_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContentCardModel_ id(java.lang.CharSequence key1, java.lang.CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ContentCardModel_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContentCardModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public String toString() {
    // Only the video item is printed; the image function is left out.
    return "ContentCardModel_{" +
        "videoListItem=" + videoListItem +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ContentCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContentCardModel_ that = (ContentCardModel_) o;
    // The video item is compared with its own equals, with null equal only to null.
    if (videoListItem != null ? !videoListItem.equals(that.videoListItem) : that.videoListItem != null) {
      return false;
    }
    // For the image function only nullness is compared, so two models holding different non-null
    // functions are equal.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (videoListItem != null ? videoListItem.hashCode() : 0);
    // The function adds 1 if present and 0 if not. Example: with a base hash of 0, a null video
    // item and a function set, the steps give 0 five times, then 31*0+1 = 1.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }
}
