package app.pellavia.mobile.startup

import android.content.Context
import sr.a_2
import u5.LogTree
import v4.b_2

class TimberInitializer : b_2<Unit> {
    override fun a(context: Context) {
        val forest = a_2.a
        val tree: a_2.b_2 = LogTree()
        // require throws IllegalArgumentException with this message when the new tree is the same
        // instance held in a_2.a.
        require(tree !== forest) { "Cannot plant Timber into itself." }
        val trees = a_2.b
        // Add the tree and refresh the cached tree array under the same lock
        synchronized(trees) {
            trees.add(tree)
            a_2.c = trees.toTypedArray()
        }
    }

    override fun dependencies(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
