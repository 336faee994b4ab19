package binding

/**
 * Hands what [source] gives to [target] at once, when the binding is made.
 */
fun <T> bind(target: (T) -> Unit, source: () -> T) {
    target(source())
}
