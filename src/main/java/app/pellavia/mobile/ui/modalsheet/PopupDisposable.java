/*
 * Disposes a PopupLayout by first tearing down its composition and then dismissing it, in that
 * order.
 */
package app.pellavia.mobile.ui.modalsheet;

public final class PopupDisposable implements t0.q0_2 {

    final PopupLayout popupLayout;

    public PopupDisposable(PopupLayout popupLayout) {
        this.popupLayout = popupLayout;
    }

    @Override
    public void dispose() {
        this.popupLayout.disposeComposition();
        this.popupLayout.dismiss();
    }
}
