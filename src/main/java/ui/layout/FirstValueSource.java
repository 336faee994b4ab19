/*
 * Suspends until the owner's sizeState, mapped through MappedFlow mode 0, yields its first value,
 * then returns it.
 */
package ui.layout;

import kotlinx.coroutines.flow.FlowKt;

public final class FirstValueSource implements ai.g_2 {
    public final SettingMainConfig owner;

    public FirstValueSource(SettingMainConfig settingMainConfig) {
        this.owner = settingMainConfig;
    }

    @Override
    public final Object b(oh.l_2 continuation) {
        return FlowKt.first(new MappedFlow(this.owner.sizeState, 0), continuation);
    }
}
