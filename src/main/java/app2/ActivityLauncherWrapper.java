/*
 * Adapts a ResultLauncher to the results.ClickIntent contract: launch hands its input straight to
 * the wrapped launcher, and unregister always throws instead of releasing anything.
 */
package app2;

public final class ActivityLauncherWrapper extends results.ClickIntent {
    public final ResultLauncher launcher;

    public ActivityLauncherWrapper(ResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override // results.ClickIntent
    public final void launch(Object input) {
        this.launcher.launch(input);
    }

    @Override // results.ClickIntent
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
