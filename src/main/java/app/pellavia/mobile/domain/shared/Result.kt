/*
 * Wraps an outcome as either Success carrying data or Error carrying an exception.
 */
package app.pellavia.mobile.domain.shared

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Because Result is covariant, Result<Nothing> lets one Error type stand in for a failed
     * Result of any type.
     */
    data class Error(val error: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$error]"
        }
    }
}
