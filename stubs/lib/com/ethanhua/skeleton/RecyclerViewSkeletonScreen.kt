// Stand-in for the Skeleton library (com.ethanhua:skeleton): the skeleton screen of a RecyclerView.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSkeletonScreen private constructor(
    private val recyclerView: RecyclerView,
    private val actualAdapter: RecyclerView.Adapter<*>?,
    private val skeletonAdapter: RecyclerView.Adapter<*>,
) {
    /** Shows the placeholder rows in place of the real adapter's rows. */
    fun show() {
        recyclerView.adapter = skeletonAdapter
    }

    /** Puts the real adapter back. */
    fun hide() {
        if (recyclerView.adapter !== actualAdapter) recyclerView.adapter = actualAdapter
    }

    class Builder(private val recyclerView: RecyclerView) {
        private var actualAdapter: RecyclerView.Adapter<*>? = null
        @LayoutRes
        private var itemLayout = 0
        private var itemCount = 10

        fun adapter(adapter: RecyclerView.Adapter<*>?): Builder = apply { actualAdapter = adapter }

        fun load(@LayoutRes layout: Int): Builder = apply { itemLayout = layout }

        fun show(): RecyclerViewSkeletonScreen =
            RecyclerViewSkeletonScreen(recyclerView, actualAdapter, SkeletonAdapter(itemLayout, itemCount))
                .also { it.show() }
    }

    /** Inflates the placeholder layout for each of its rows. */
    private class SkeletonAdapter(@LayoutRes private val layout: Int, private val count: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount(): Int = count
    }
}
