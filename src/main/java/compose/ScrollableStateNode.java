/*
 * Scroll state backed by a ProgressSink and an isEnabled function. Its ScrollConnection writes
 * post-scroll deltas back into this state. There are no coordinates or layout result, and
 * canScroll reports true.
 */
package compose;

import kotlin.jvm.functions.Function0;

public final class ScrollableStateNode extends Object implements ScrollState {

	public final Function0 isEnabled;

	public final ProgressSink state;
	public final ScrollConnection connection;

	@Override
	public ProgressSink getState() {
		return state;
	}

	@Override
	public layoutinfo.LayoutResult getLayoutResult() {
		return null;
	}

	public ScrollableStateNode(ProgressSink state, Function0 isEnabled) {
		this.state = state;
		this.isEnabled = isEnabled;
		// The connection is created last because it reads state and isEnabled through its owner.
		this.connection = new ScrollConnection(this);
	}

	@Override
	public nestedscroll.NestedScrollHandler getConnection() {
		return this.connection;
	}

	@Override
	public layoutinfo.CoordinatesInfo getCoordinates() {
		return null;
	}

	@Override
	public boolean canScroll() {
		return true;
	}

}
