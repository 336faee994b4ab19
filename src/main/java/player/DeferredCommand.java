/*
 * Member-free abstract class; subclasses inherit only the SettingNotificationConfig type.
 */
package player;

public abstract class DeferredCommand implements SettingNotificationConfig {

}
