/*
 * Holds one static EffectHandler that LocalFactory creates from NullLambdas.primary.
 */
package app2;

import locals.LocalFactory;

import runtime.EffectHandler;

public abstract class PrimarySettingsHolder {
    public static final EffectHandler defaultSettings = LocalFactory.create(NullLambdas.primary);
}
