/*
 * Load outcome for home contents; reducing it ends loading and clears errors.
 */
package app.home2

class HomeContentsResult(val homeContents: List<*>) : LoadResult()
