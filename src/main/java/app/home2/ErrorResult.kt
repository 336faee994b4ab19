/*
 * Load outcome carrying a failure cause; the home reducer records it as an error state.
 */
package app.home2

import errors.ErrorCause

class ErrorResult(val error: ErrorCause) : LoadResult()
