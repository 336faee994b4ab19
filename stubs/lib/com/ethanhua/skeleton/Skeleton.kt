// Stand-in for the Skeleton library (com.ethanhua:skeleton), which no public Maven repository
// serves: shows placeholder rows in a RecyclerView until hide() puts the real adapter back.
package com.ethanhua.skeleton

import androidx.recyclerview.widget.RecyclerView

object Skeleton {
    @JvmStatic
    fun bind(recyclerView: RecyclerView): RecyclerViewSkeletonScreen.Builder =
        RecyclerViewSkeletonScreen.Builder(recyclerView)
}
