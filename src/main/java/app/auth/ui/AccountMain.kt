package app.auth.ui

/**
 * The main account screen.
 */
interface AccountMain {
    /** What the screen asks its router to open. */
    interface Output
}

/** About the app, or signing in. */
enum class AuthMethod : AccountMain.Output {
    AboutUs,
    Auth,
}

/** Signing in a TV, the settings, or the app update. */
enum class MenuItem2 : AccountMain.Output {
    TvAuth,
    Settings,
    Update,
}
