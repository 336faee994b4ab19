/*
 * Implements DisposableEffectResult with behavior picked by kind: 0 calls h() on a
 * BackPressedDelegate, 1 releases an AnimatableHolder, and any other kind dismisses a PopupDialog
 * and then disposes its content.
 */
package app2;

import animation.AnimatableHolder;

import dialogs.PopupDialog;

import runtime.DisposableEffectResult;

public final class DisposableAdapter implements DisposableEffectResult {
    /**
     * Picks the dispose branch, and target must have the type that branch casts to.
     */
    public final int kind;
    public final Object target;

    public DisposableAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // runtime.DisposableEffectResult
    public final void dispose() {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                ((BackPressedDelegate) captured).h();
                return;
            case 1:
                ((AnimatableHolder) captured).release();
                return;
            default:
                PopupDialog popupDialog = (PopupDialog) captured;
                popupDialog.dismiss();
                popupDialog.disposeContent();
                return;
        }
    }
}
