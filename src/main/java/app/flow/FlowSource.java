/*
 * Anything that can hand out a coroutine Flow through flow().
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource {
    Flow flow();
}
