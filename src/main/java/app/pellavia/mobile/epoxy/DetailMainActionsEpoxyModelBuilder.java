/*
 * Declares the chainable setters for DetailMainActionsEpoxyModel: three no-argument Kotlin
 * callbacks, two boolean flags, and the usual Epoxy options for identity, layout, lifecycle
 * listeners and span size. Every method returns the builder type, so calls can be strung together
 * in one expression. The concrete model implements each call by returning itself. The listener
 * types are bound to DetailMainActionsEpoxyModel_, so bind, unbind and visibility callbacks
 * receive that concrete model rather than a plain EpoxyModel.
 */
package app.pellavia.mobile.epoxy;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface of {@link DetailMainActionsEpoxyModel}.
 */
public interface DetailMainActionsEpoxyModelBuilder {
    /**
     * Function0<Unit> is Kotlin's no-argument callback type. The model keeps the reference, but in
     * its equality only whether a callback is set counts, not which one.
     */
    DetailMainActionsEpoxyModelBuilder watchListener(Function0<Unit> watchListener);
    DetailMainActionsEpoxyModelBuilder favoriteListener(Function0<Unit> favoriteListener);
    DetailMainActionsEpoxyModelBuilder shareListener(Function0<Unit> shareListener);
    DetailMainActionsEpoxyModelBuilder isFavorite(boolean isFavorite);
    DetailMainActionsEpoxyModelBuilder hasStream(boolean hasStream);
    DetailMainActionsEpoxyModelBuilder id(long id);
    DetailMainActionsEpoxyModelBuilder id(Number... ids);
    DetailMainActionsEpoxyModelBuilder id(long id1, long id2);
    DetailMainActionsEpoxyModelBuilder id(CharSequence key, long id);
    DetailMainActionsEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);
    DetailMainActionsEpoxyModelBuilder id(CharSequence key);
    DetailMainActionsEpoxyModelBuilder layout(int layoutRes);
    DetailMainActionsEpoxyModelBuilder onBind(OnModelBoundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> listener);
    DetailMainActionsEpoxyModelBuilder onUnbind(OnModelUnboundListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> listener);
    DetailMainActionsEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> listener);
    DetailMainActionsEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DetailMainActionsEpoxyModel_, ViewBindingHolder> listener);
    DetailMainActionsEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
