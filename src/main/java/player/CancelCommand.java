/*
 * Abstract base with no members that ties its subclasses to SettingNotificationConfig.
 */
package player;

public abstract class CancelCommand implements SettingNotificationConfig {

}
