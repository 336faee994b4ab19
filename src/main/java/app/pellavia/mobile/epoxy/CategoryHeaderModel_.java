/*
 * Holds a category header's data and optional lifecycle callbacks, and routes the list's bind,
 * unbind and visibility events to them. Each setter calls onMutation before writing its field.
 * addTo registers the model and records its state for debug validation, and the pre- and post-bind
 * hooks later compare the current state with that record through hashCode. Callbacks run around
 * the base class's own handling of each event, and reset returns every stored value to its
 * default.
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

import app.pellavia.mobile.domain.category.CategoryItem;

public class CategoryHeaderModel_ extends CategoryHeaderModel implements GeneratedModel<ViewBindingHolder>, CategoryHeaderModelBuilder {
  /**
   * The four callback fields are optional. Each is checked for null before use, and none of them
   * takes part in equals or hashCode.
   */
  private OnModelBoundListener<CategoryHeaderModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CategoryHeaderModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CategoryHeaderModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CategoryHeaderModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, so the model is in the controller before addWithDebugValidation
    // records the state that the bind checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eitherModel, final ViewBindingHolder viewHolder,
      final int position) {
    // Runs before binding. If any attribute changed after addTo, the recorded state no longer
    // matches and validation reports this message with the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs before the check below, so an attribute changed inside that
      // callback is caught as a change during the bind call.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategoryHeaderModel_ onBind(OnModelBoundListener<CategoryHeaderModel_, ViewBindingHolder> listener) {
    // Every setter calls onMutation before writing, so Epoxy's mutation check sees the change
    // before the field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryHeaderModel_ onUnbind(OnModelUnboundListener<CategoryHeaderModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryHeaderModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder viewHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The caller's callback sees the visibility values before the base class handles them; the
      // state callback below uses the same order.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, viewHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, viewHolder);
  }

  @Override
  public CategoryHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryHeaderModel_, ViewBindingHolder> listener) {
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
    // Unlike bind and visibility, the base unbind runs first and the unbound callback afterwards.
    super.unbind(viewHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, viewHolder);
    }
  }

  @Override
  public CategoryHeaderModel_ categoryItem(CategoryItem categoryItem) {
    onMutation();
    this.categoryItem = categoryItem;
    return this;
  }

  public CategoryItem categoryItem() {
    return this.categoryItem;
  }

  @Override
  public CategoryHeaderModel_ isShowMoreButton(boolean isShowMoreButton) {
    onMutation();
    this.isShowMoreButton = isShowMoreButton;
    return this;
  }

  public boolean isShowMoreButton() {
    return this.isShowMoreButton;
  }

  @Override
  public CategoryHeaderModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CategoryHeaderModel_ clickListener(
      OnModelClickListener<CategoryHeaderModel_, ViewBindingHolder> clickListener) {
    onMutation();
    // A null listener clears the handler. Otherwise the listener is wrapped, so the single
    // View.OnClickListener field serves both overloads.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public CategoryHeaderModel_ reset() {
    // Listeners and attributes go back to null and false before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.categoryItem = null;
    this.isShowMoreButton = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public CategoryHeaderModel_ hide() {
    // hide, show, spanSizeOverride, id and layout only delegate and narrow the return type, so
    // chains keep the concrete model type.
    super.hide();
    return this;
  }

  @Override
  public CategoryHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Add an override for {@link EpoxyModel#getSpanSize}
   */
  @Override
  public CategoryHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(java.lang.CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(java.lang.CharSequence key1, java.lang.CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public String toString() {
    // Lists the three attributes, then appends the base class's text.
    return "CategoryHeaderModel_{" +
        "categoryItem=" + categoryItem +
        ", isShowMoreButton=" + isShowMoreButton +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CategoryHeaderModel_)) {
      return false;
    }
    // Base state is compared first. The attributes follow, with a null item or null handler equal
    // only to null.
    if (!super.equals(o)) {
      return false;
    }
    CategoryHeaderModel_ that = (CategoryHeaderModel_) o;
    if (categoryItem != null ? !categoryItem.equals(that.categoryItem) : that.categoryItem != null) {
      return false;
    }
    if (isShowMoreButton != that.isShowMoreButton) {
      return false;
    }
    // Click handlers are compared with their own equals, so two separately wrapped listeners count
    // as different unless that equals says otherwise.
    return clickListener != null ? clickListener.equals(that.clickListener) : that.clickListener == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four zero terms stand for the callback fields, which are left out of the hash. Example:
    // with a base hash of 0, a null item, the show-more flag true and a null click handler, the
    // steps give 0 five times, then 1, then 31*1+0 = 31.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (categoryItem != null ? categoryItem.hashCode() : 0);
    result = 31 * result + (isShowMoreButton ? 1 : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }
}
