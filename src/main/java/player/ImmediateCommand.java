/*
 * Empty abstract implementation of SettingNotificationConfig for subclasses to extend further.
 */
package player;

public abstract class ImmediateCommand implements SettingNotificationConfig {

}
