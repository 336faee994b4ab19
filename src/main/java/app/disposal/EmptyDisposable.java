/*
 * Disposable effect result whose dispose does nothing, for effects with nothing to release.
 */
package app.disposal;

import runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
