/*
 * Runnable that runs one of two delayed actions on a LoadingIndicatorView: kind 0 calls
 * delayedHide, and any other kind calls delayedShow.
 */
package loading;

import app.pellavia.mobile.indicator.LoadingIndicatorView;

public final class IndicatorRunnable implements Runnable {

    public final int kind;
    public final LoadingIndicatorView view;

    /**
     * kind is fixed at construction, so hiding and showing need separate instances.
     */
    public IndicatorRunnable(LoadingIndicatorView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        LoadingIndicatorView view = this.view;
        switch (this.kind) {
            case 0:
                LoadingIndicatorView.delayedHide(view);
                return;
            default:
                LoadingIndicatorView.delayedShow(view);
                return;
        }
    }
}
