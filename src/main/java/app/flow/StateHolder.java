/*
 * A tagged flow event carrying one state source, fixed at construction.
 */
package app.flow;

public final class StateHolder implements Tagged {
    public final StateSource source;

    public StateHolder(StateSource stateSource) {
        this.source = stateSource;
    }
}
