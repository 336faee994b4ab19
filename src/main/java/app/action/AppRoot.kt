package app.action

/**
 * The app's root: a stack of screens, each held by a [Child], and the [Output]s it hands to its
 * host.
 */
interface AppRoot {
    abstract class Child

    abstract class Output
}

typealias ScreenHandle = AppRoot
typealias ObjectRef = AppRoot.Child
typealias ScreenChild = AppRoot.Child
typealias AndroidViewPlacement = AppRoot.Output
