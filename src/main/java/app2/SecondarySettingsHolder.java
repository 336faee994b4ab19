/*
 * Holds one static EffectHandler that LocalFactory creates from NullLambdas.secondary.
 */
package app2;

import locals.LocalFactory;

import runtime.EffectHandler;

public abstract class SecondarySettingsHolder {
    public static final EffectHandler alternateSettings = LocalFactory.create(NullLambdas.secondary);
}
