/*
 * Helpers on Result; both treat a Success holding null data like a failure, so successOr then
 * returns the fallback.
 */
package app.pellavia.mobile.domain.shared

val Result<*>.succeeded
    get() = when (this) {
        is Result.Success -> data != null
        else -> false
    }

@Suppress("UNCHECKED_CAST")
fun <T> Result<T>.successOr(fallback: T): T {
    return (this as? Result.Success<T>)?.data ?: fallback
}
