/*
 * Declares the chainable setters for DetailSinopsisEpoxyModel: a text value, a SparseBooleanArray
 * (int keys mapped to booleans) and an int position, followed by the shared Epoxy options for
 * identity, layout, listeners and span size. Every method returns the builder type so calls chain.
 * The listener types are bound to DetailSinopsisEpoxyModel_, so callbacks receive the concrete
 * model.
 */
package app.pellavia.mobile.epoxy;

import android.util.SparseBooleanArray;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface of {@link DetailSinopsisEpoxyModel}.
 */
public interface DetailSinopsisEpoxyModelBuilder {
    DetailSinopsisEpoxyModelBuilder sinopsis(String sinopsis);
    /**
     * Unlike the callbacks of the other models, this value takes part in the model's equality and
     * hash through the array's own equals and hashCode, not just by presence.
     */
    DetailSinopsisEpoxyModelBuilder expandArray(SparseBooleanArray expandArray);
    DetailSinopsisEpoxyModelBuilder expandPosition(int expandPosition);
    DetailSinopsisEpoxyModelBuilder id(long id);
    DetailSinopsisEpoxyModelBuilder id(Number... ids);
    DetailSinopsisEpoxyModelBuilder id(long id1, long id2);
    DetailSinopsisEpoxyModelBuilder id(CharSequence key, long id);
    DetailSinopsisEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    DetailSinopsisEpoxyModelBuilder id(CharSequence key);
    DetailSinopsisEpoxyModelBuilder layout(int layoutRes);
    DetailSinopsisEpoxyModelBuilder onBind(OnModelBoundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> listener);
    DetailSinopsisEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> listener);
    DetailSinopsisEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> listener);
    DetailSinopsisEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailSinopsisEpoxyModel_, ViewBindingHolder> listener);
    DetailSinopsisEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
