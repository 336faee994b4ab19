/*
 * Abstract class with no body, implementing SettingNotificationConfig for its subclasses.
 */
package player;

public abstract class RestartCommand implements SettingNotificationConfig {

}
