/*
 * Extends x_2 with an enabled flag passed to the base constructor, and its d() override reads the
 * function held in the state at call time and invokes it, so updating the state changes what runs.
 */
package app2;

import androidx.activity.x_2;

import app.util.ComposeHelpers;

import runtime.FunctionState;
import runtime.MutableState;

public final class BackPressedDelegate extends x_2 {
    public final FunctionState handler;

    public BackPressedDelegate(boolean enabled, MutableState handler) {
        super(enabled);
        this.handler = handler;
    }

    @Override // androidx.activity.x_2
    public final void d() {
        ComposeHelpers.unwrap(this.handler).invoke();
    }
}
