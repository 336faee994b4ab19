/*
 * Load outcome holding featured items; the reducer keeps only non-null entries.
 */
package app.home2

class FeaturedResult(val featured: List<*>) : LoadResult()
