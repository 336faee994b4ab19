/*
 * Nested-scroll handler that feeds vertical scroll consumption into the progress state of its
 * ScrollableStateNode owner. Pre-scroll and both fling callbacks return fixed results. Only
 * post-scroll changes state, and only while the owner's isEnabled function returns true.
 */
package compose;

import defaults.CategoryDefaults;
import fling.FlingResults;
import geometry.OffsetKt;
import kotlin.coroutines.Continuation;
import nestedscroll.NestedScrollHandler;

public final class ScrollConnection implements NestedScrollHandler {
	public final ScrollableStateNode owner;

	@Override
	public Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
		return FlingResults.afterFling();
	}

	@Override
	public long onPreScroll_OzD1aCk(long available, int source) {
		return OffsetKt.ZERO;
	}

	public ScrollConnection(ScrollableStateNode owner) {
		this.owner = owner;
	}

	@Override
	public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
		ScrollableStateNode scrollableStateNode = this.owner;
		// When isEnabled returns false nothing is updated, but the same offset is still returned.
		if (((Boolean) scrollableStateNode.isEnabled.invoke()).booleanValue()) {
			// Nothing consumed while scrolling in the positive direction resets the state to 0
			if (OffsetKt.getY(consumed) == 0.0f && OffsetKt.getY(available) > 0.0f) {
				scrollableStateNode.getState().setValue(0.0f);
			} else {
				ProgressSink progressSink = scrollableStateNode.getState();
				// Example: a state of 40 with a consumed y of -15 leaves 25. The x component is
				// ignored.
				progressSink.setValue(progressSink.getValue() + OffsetKt.getY(consumed));
			}
		}
		int marker = OffsetKt.marker;
		// Both branches return CategoryDefaults.emptyOffset(), whatever was consumed.
		return CategoryDefaults.emptyOffset();
	}

	@Override
	public Object onPreFling_QWom1Mo(long available, Continuation continuation) {
		return FlingResults.beforeFling();
	}
}
