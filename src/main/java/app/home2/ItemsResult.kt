/*
 * Load outcome replacing the watched-content list, with null entries dropped when reduced.
 */
package app.home2

class ItemsResult(val items: List<*>) : LoadResult()
