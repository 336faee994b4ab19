/*
 * Registers four callables with KoinAndroid in the static initializer in a fixed order: default,
 * primary, secondary, then tertiary. The results of the primary and secondary registrations are
 * kept as constants.
 */
package config;

import callables.TaskCallable;

import common.KoinAndroid;

import jobs.SettingContentConfig;

import workers.SettingNetworkConfig;

public abstract class FactoryRegistry {
    public static final SettingContentConfig primaryFactory;
    public static final SettingContentConfig secondaryFactory;

    static {
        KoinAndroid.registerDefault(new TaskCallable(3));
        primaryFactory = KoinAndroid.registerPrimary(new TaskCallable(2));
        secondaryFactory = KoinAndroid.registerSecondary(new ValueCallable(0));
        int networkConfig = SettingNetworkConfig.value;
        KoinAndroid.registerTertiary(new ValueCallable(1));
    }
}
