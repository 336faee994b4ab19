// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions
// (play-services-cast-framework, not served by the registry): the actions of the cast media
// notification and the activity it opens.
package com.google.android.gms.cast.framework.media

class NotificationOptions private constructor(
    val actions: List<String>,
    /** Indices into [actions] of those shown in the collapsed notification. */
    val compatActionIndices: IntArray,
    val targetActivityClassName: String?,
) {
    class Builder {
        private var actions: List<String> = emptyList()
        private var compatActionIndices = IntArray(0)
        private var targetActivityClassName: String? = null

        fun setActions(actions: List<String>, compatActionIndices: IntArray): Builder = apply {
            this.actions = actions.toList()
            this.compatActionIndices = compatActionIndices.copyOf()
        }

        fun setTargetActivityClassName(className: String): Builder = apply {
            targetActivityClassName = className
        }

        fun build(): NotificationOptions =
            NotificationOptions(actions, compatActionIndices, targetActivityClassName)
    }
}
