/*
 * Turns one FavoriteItem and an optional ImageView callback into an Epoxy row model for a
 * controller's list. The controller sets both through chained setters that call onMutation and
 * return this, and then calls addTo, after which the two bind hooks check the model's hash against
 * the one taken at that point. The item takes part in equals and hashCode through its own methods,
 * while the callback and the four lifecycle callbacks count only by presence. reset clears all six
 * fields so a model can be set up again from empty.
 */
package app.pellavia.mobile.epoxy;

import android.widget.ImageView;
import app.engine.favorites.FavoriteItem;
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
import kotlin.jvm.functions.Function1;

/**
 * The model class that the Epoxy processor makes from {@link EpoxyFavoriteModel}: attribute setters that
 * mark the model changed, equality over the attributes, and the bind and visibility listeners.
 */
public class EpoxyFavoriteModel_ extends EpoxyFavoriteModel implements GeneratedModel<ViewBindingHolder>, EpoxyFavoriteModelBuilder {
  /**
   * Called after each bind with the holder and position, before the post-bind check runs.
   */
  private OnModelBoundListener<EpoxyFavoriteModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyFavoriteModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible percentages and pixel sizes ahead of the superclass handler; not part of the
   * hash.
   */
  private OnModelVisibilityChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model in the controller with its present hash, which each later bind is compared
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Fails with this message if the item or another hashed field changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A bound callback that changes this model makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EpoxyFavoriteModel_ onBind(OnModelBoundListener<EpoxyFavoriteModel_, ViewBindingHolder> listener) {
    // onMutation is called before the write so a model that is already added is caught before it
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The callback runs after base unbind, so it sees the holder already cleaned up.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EpoxyFavoriteModel_ onUnbind(OnModelUnboundListener<EpoxyFavoriteModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The state callback runs first and the superclass second, the reverse of unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyFavoriteModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyFavoriteModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyFavoriteModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ favoriteModel(FavoriteItem favoriteModel) {
    // Stored as given; a null item is accepted and equals only another null.
    onMutation();
    this.favoriteModel = favoriteModel;
    return this;
  }

  /**
   * Getter only; no onMutation since nothing changes.
   */
  public FavoriteItem favoriteModel() {
    return favoriteModel;
  }

  @Override
  public EpoxyFavoriteModel_ listener(Function1<? super ImageView, Unit> listener) {
    // A Kotlin function taking an ImageView and returning Unit; it is stored as given and nothing
    // in this class calls it.
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * Returns the stored function unchanged, or null if none was set.
   */
  public Function1<? super ImageView, Unit> listener() {
    return listener;
  }

  @Override
  public EpoxyFavoriteModel_ id(long id) {
    // Each id, layout, span and show overload forwards to the superclass and returns this as this
    // type so the chain keeps the subclass setters.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyFavoriteModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The item and the function are cleared with the callbacks; super.reset then clears the base
    // fields.
    this.favoriteModel = null;
    this.listener = null;
    super.reset();
    return this;
  }

  /**
   * Attributes are compared by value; a click listener only by whether it is set, so a new
   * lambda on each build does not rebind the row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyFavoriteModel_)) {
      return false;
    }
    // Fields here are compared only after the superclass check passes.
    if (!super.equals(o)) {
      return false;
    }
    EpoxyFavoriteModel_ that = (EpoxyFavoriteModel_) o;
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
    // Null-aware: two null items match, one null does not, and otherwise FavoriteItem.equals
    // decides.
    if (favoriteModel != null ? !favoriteModel.equals(that.favoriteModel) : that.favoriteModel != null) {
      return false;
    }
    // The function counts by presence, so a new lambda on each build does not make the models
    // differ.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The visibility callbacks are omitted from the hash though equals checks them, so equal
    // models hash alike. Example: base 3, bound callback only, item hash 4 and a function give
    // (((93 + 1)*31 + 0)*31 + 4)*31 + 1 = 2800292.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (favoriteModel != null ? favoriteModel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the item is printed before the superclass string; the function is left out.
    return "EpoxyFavoriteModel_{"
        + "favoriteModel=" + favoriteModel
        + "}" + super.toString();
  }
}
