/*
 * Extends a row model of six click targets with the chainable setter API an EpoxyController uses
 * to build it, plus optional bound, unbound and visibility callbacks. Each setter that changes a
 * field calls onMutation first and returns this, so calls can be chained. The setters taking an
 * OnModelClickListener wrap it, so a click can carry the model and holder as well as the view.
 * addTo records the model when it joins a controller, and the pre- and post-bind hooks check that
 * its state has not changed since. equals and hashCode count each listener only as set or unset,
 * which decides whether a rebuilt model counts as changed.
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

/**
 * The model class that the Epoxy processor makes from {@link AboutUsContactsEpoxyModel}: attribute setters that
 * mark the model changed, equality over the attributes, and the bind and visibility listeners.
 */
public class AboutUsContactsEpoxyModel_ extends AboutUsContactsEpoxyModel implements GeneratedModel<ViewBindingHolder>, AboutUsContactsEpoxyModelBuilder {
  /**
   * Called after each bind, once the base model has filled the holder; null means no callback.
   * This and the next three fields are cleared by reset.
   */
  private OnModelBoundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after super.unbind has finished with the holder.
   */
  private OnModelUnboundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility-state changes Epoxy reports for this row.
   */
  private OnModelVisibilityStateChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible height and width figures Epoxy reports as the row scrolls.
   */
  private OnModelVisibilityChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model with the controller so the bind hooks below can compare its later state
    // against this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Fails with the given message if the model's state differs from what addTo recorded, e.g.
    // when a setter is called after the build.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    // The listener runs before the check, so a listener that edits the model is caught by the
    // validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AboutUsContactsEpoxyModel_ onBind(OnModelBoundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the field changes, giving Epoxy its check against editing a model
    // that was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // super.unbind runs first, then the listener, so the listener sees the holder after the base
    // class is done with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AboutUsContactsEpoxyModel_ onUnbind(OnModelUnboundListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is told before super handles the state change, with the model passed as this
    // subclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AboutUsContactsEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Same order as the state callback: listener first, then the base handling.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AboutUsContactsEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ tgClickListener(View.OnClickListener tgClickListener) {
    onMutation();
    // A plain OnClickListener is stored as given, so it receives only the clicked view.
    super.setTgClickListener(tgClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ tgClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> tgClickListener) {
    onMutation();
    if (tgClickListener == null) {
      super.setTgClickListener(null);
    } else {
      // A new wrapper is made on every call, which equals tolerates because it only checks whether
      // a listener is present.
      super.setTgClickListener(new WrappedEpoxyModelClickListener<>(tgClickListener));
    }
    return this;
  }

  /**
   * Returns what is stored, which after the OnModelClickListener setter is the wrapper rather than
   * the listener passed in.
   */
  public View.OnClickListener tgClickListener() {
    return super.getTgClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ vkClickListener(View.OnClickListener vkClickListener) {
    onMutation();
    // The vk, site, fourPda, pellavia and donate targets follow the same pattern as tg: a plain
    // setter, a wrapping setter and a getter over one stored listener.
    super.setVkClickListener(vkClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ vkClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> vkClickListener) {
    onMutation();
    if (vkClickListener == null) {
      super.setVkClickListener(null);
    } else {
      super.setVkClickListener(new WrappedEpoxyModelClickListener<>(vkClickListener));
    }
    return this;
  }

  public View.OnClickListener vkClickListener() {
    return super.getVkClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ siteClickListener(View.OnClickListener siteClickListener) {
    onMutation();
    super.setSiteClickListener(siteClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ siteClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> siteClickListener) {
    onMutation();
    if (siteClickListener == null) {
      super.setSiteClickListener(null);
    } else {
      super.setSiteClickListener(new WrappedEpoxyModelClickListener<>(siteClickListener));
    }
    return this;
  }

  public View.OnClickListener siteClickListener() {
    return super.getSiteClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ fourPdaClickListener(View.OnClickListener fourPdaClickListener) {
    onMutation();
    super.setFourPdaClickListener(fourPdaClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ fourPdaClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> fourPdaClickListener) {
    onMutation();
    if (fourPdaClickListener == null) {
      super.setFourPdaClickListener(null);
    } else {
      super.setFourPdaClickListener(new WrappedEpoxyModelClickListener<>(fourPdaClickListener));
    }
    return this;
  }

  public View.OnClickListener fourPdaClickListener() {
    return super.getFourPdaClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ pellaviaClickListener(View.OnClickListener pellaviaClickListener) {
    onMutation();
    super.setPellaviaClickListener(pellaviaClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ pellaviaClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> pellaviaClickListener) {
    onMutation();
    if (pellaviaClickListener == null) {
      super.setPellaviaClickListener(null);
    } else {
      super.setPellaviaClickListener(new WrappedEpoxyModelClickListener<>(pellaviaClickListener));
    }
    return this;
  }

  public View.OnClickListener pellaviaClickListener() {
    return super.getPellaviaClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ donateClickListener(View.OnClickListener donateClickListener) {
    onMutation();
    super.setDonateClickListener(donateClickListener);
    return this;
  }

  /**
   * The listener also gets this model, its holder and the clicked view; null removes it.
   */
  @Override
  public AboutUsContactsEpoxyModel_ donateClickListener(OnModelClickListener<AboutUsContactsEpoxyModel_, ViewBindingHolder> donateClickListener) {
    onMutation();
    if (donateClickListener == null) {
      super.setDonateClickListener(null);
    } else {
      super.setDonateClickListener(new WrappedEpoxyModelClickListener<>(donateClickListener));
    }
    return this;
  }

  public View.OnClickListener donateClickListener() {
    return super.getDonateClickListener();
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide setters forward to EpoxyModel and only narrow the return
    // type, so builder chains keep this class.
    super.id(id);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ layout(int layoutRes) {
    // Sets the layout resource the row is built from.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ hide() {
    // hide and show change whether the row is displayed; the flag itself is handled by EpoxyModel.
    super.hide();
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AboutUsContactsEpoxyModel_ reset() {
    // Only the four callback listeners are cleared here; whatever else is cleared is up to
    // super.reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Attributes are compared by value; a click listener only by whether it is set, so a new
   * lambda on each build does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-cut before the attribute and listener checks.
    if (o == this) {
      return true;
    }
    if (!(o instanceof AboutUsContactsEpoxyModel_)) {
      return false;
    }
    // super.equals covers the attributes held in the base classes before the listener checks
    // below.
    if (!super.equals(o)) {
      return false;
    }
    AboutUsContactsEpoxyModel_ that = (AboutUsContactsEpoxyModel_) o;
    // Callbacks count only as set or unset, so two models holding different non-null bound
    // listeners are still equal.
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
    if ((getTgClickListener() == null) != (that.getTgClickListener() == null)) {
      return false;
    }
    if ((getVkClickListener() == null) != (that.getVkClickListener() == null)) {
      return false;
    }
    if ((getSiteClickListener() == null) != (that.getSiteClickListener() == null)) {
      return false;
    }
    if ((getFourPdaClickListener() == null) != (that.getFourPdaClickListener() == null)) {
      return false;
    }
    if ((getPellaviaClickListener() == null) != (that.getPellaviaClickListener() == null)) {
      return false;
    }
    if ((getDonateClickListener() == null) != (that.getDonateClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each flag adds 1 or 0 after the running value is multiplied by 31; e.g. two models that
    // differ only in whether tg is set differ in hash by 31^5 = 28629151, one factor for each of
    // the five later lines. The visibility callbacks are left out, which still gives equal models
    // equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTgClickListener() != null ? 1 : 0);
    result = 31 * result + (getVkClickListener() != null ? 1 : 0);
    result = 31 * result + (getSiteClickListener() != null ? 1 : 0);
    result = 31 * result + (getFourPdaClickListener() != null ? 1 : 0);
    result = 31 * result + (getPellaviaClickListener() != null ? 1 : 0);
    result = 31 * result + (getDonateClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print with their own toString, and the base model's description is appended after
    // the closing brace.
    return "AboutUsContactsEpoxyModel_{"
        + "tgClickListener=" + getTgClickListener() + ", "
        + "vkClickListener=" + getVkClickListener() + ", "
        + "siteClickListener=" + getSiteClickListener() + ", "
        + "fourPdaClickListener=" + getFourPdaClickListener() + ", "
        + "pellaviaClickListener=" + getPellaviaClickListener() + ", "
        + "donateClickListener=" + getDonateClickListener() + ", "
        + "}" + super.toString();
  }
}
