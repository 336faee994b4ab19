/*
 * A disposable effect result whose dispose call does nothing.
 */
package compose;

import runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {

	@Override
	public void dispose() {

	}
}
