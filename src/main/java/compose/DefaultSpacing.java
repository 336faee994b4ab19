/*
 * Exposes the base spacing token as a shared default padding value.
 */
package compose;

public abstract class DefaultSpacing {

    public static final float defaultPadding = tokens.SpacingTokens.base;
}
