/*
 * Declares the chainable setters for DetailTitleEpoxyModel: two text values, title and geners,
 * followed by the shared Epoxy options for identity, layout, bind and visibility listeners, and
 * span size. Each method returns the builder type, so a single expression can configure a model.
 * The listener types are bound to DetailTitleEpoxyModel_, so callbacks receive that concrete
 * model.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface of {@link DetailTitleEpoxyModel}.
 */
public interface DetailTitleEpoxyModelBuilder {
    DetailTitleEpoxyModelBuilder title(String title);
    DetailTitleEpoxyModelBuilder geners(String geners);
    /**
     * The id overloads accept a number, several numbers, a pair, a key with a number, or one or
     * more string keys; each sets the model's single id.
     */
    DetailTitleEpoxyModelBuilder id(long id);
    DetailTitleEpoxyModelBuilder id(Number... ids);
    DetailTitleEpoxyModelBuilder id(long id1, long id2);
    DetailTitleEpoxyModelBuilder id(CharSequence key, long id);
    DetailTitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    DetailTitleEpoxyModelBuilder id(CharSequence key);
    DetailTitleEpoxyModelBuilder layout(int layoutRes);
    DetailTitleEpoxyModelBuilder onBind(OnModelBoundListener<DetailTitleEpoxyModel_, ViewBindingHolder> listener);
    DetailTitleEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailTitleEpoxyModel_, ViewBindingHolder> listener);
    DetailTitleEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailTitleEpoxyModel_, ViewBindingHolder> listener);
    DetailTitleEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailTitleEpoxyModel_, ViewBindingHolder> listener);
    DetailTitleEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
