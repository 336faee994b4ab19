/*
 * Reacts to the outcome of an image load for an in-app message display. On a placeholder or a
 * ready image it shows the drawable in imageView and starts the display. On failure it shows the
 * error drawable, removes the layout listener and clears the display's message state. Starting the
 * display does four things: it installs a dismiss touch listener unless touch is disabled, sets a
 * 5000 impression countdown, sets an optional 20000 auto-dismiss countdown and posts work to the
 * UI thread. The auto-dismiss countdown runs ProtoWriterAdapter.startLoading, which wraps this
 * target.
 */
package display;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.activity.l_2;

import app.core.DelegateHolder;

import imaging.ImageTarget;

import logging.AppUtils;

import message.MessageBinding;

import timer.CountdownTask;
import timer.TimerHolder;

import touch.DismissTouchListener;

public final class ImageLoadTarget extends ImageTarget {

    /**
     * Set from outside the constructor; while it is null, the drawable is dropped but the display
     * still starts.
     */
    public ImageView imageView;

    public final CatalogSearchHeaderPreviewLambda display;
    public final MessageBinding binding;
    public final Activity activity;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ImageLoadTarget(CatalogSearchHeaderPreviewLambda display, MessageBinding binding, Activity activity, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        this.display = display;
        this.binding = binding;
        this.activity = activity;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onPlaceholder(Drawable drawable) {
        AppUtils.checkDisplayLogging();
        ImageView view = this.imageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        startDisplay();
    }

    /**
     * Both placeholder and resource-ready callbacks run this, so it can run more than once per
     * load; each run assigns a fresh CountdownTask to the holders' timer fields.
     */
    public final void startDisplay() {
        MessageBinding messageBinding = this.binding;
        if (!messageBinding.getConfig().touchDisabled) {
            messageBinding.getTouchView().setOnTouchListener(new DismissTouchListener(this, 1));
        }
        TimerHolder impressionTimer = this.display.impressionTimer;
        DelegateHolder delegateHolder = new DelegateHolder(this, 28);
        impressionTimer.getClass();
        // The impression countdown always starts, whether or not auto-dismiss is configured.
        impressionTimer.timer = new CountdownTask(5000L, delegateHolder).start();
        if (messageBinding.getConfig().autoDismiss) {
            // When this countdown fires, ProtoWriterAdapter.startLoading casts its delegate back
            // to this target to reach the display and activity.
            ProtoWriterAdapter protoWriterAdapter = new ProtoWriterAdapter(this);
            TimerHolder dismissTimer = this.display.dismissTimer;
            dismissTimer.getClass();
            dismissTimer.timer = new CountdownTask(20000L, protoWriterAdapter).start();
        }
        this.activity.runOnUiThread(new l_2(this, 26));
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        AppUtils.checkDisplayLogging();
        ImageView view = this.imageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        startDisplay();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        AppUtils.checkDisplayLogging();
        ImageView view = this.imageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
        new Exception("Image loading failed!");
        AppUtils.logDisplayError("Image download failure ");
        // The listener is optional, so a null one is skipped rather than removed.
        ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
        if (listener != null) {
            this.binding.getContainerView().getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
        CatalogSearchHeaderPreviewLambda catalogSearchHeaderPreviewLambda = this.display;
        // Clearing currentMessage and backCallback here means a later startLoading on this target
        // skips applyMode and goes straight to dismiss.
        catalogSearchHeaderPreviewLambda.cancelTimers();
        catalogSearchHeaderPreviewLambda.currentMessage = null;
        catalogSearchHeaderPreviewLambda.backCallback = null;
    }
}
