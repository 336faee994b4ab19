// Stand-in for com.google.android.gms.cast.framework.CastOptions (play-services-cast-framework,
// not served by the registry): which receiver application to cast to, and how media is shown.
package com.google.android.gms.cast.framework

import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptions private constructor(
    val receiverApplicationId: String,
    val castMediaOptions: CastMediaOptions?,
) {
    class Builder {
        private var receiverApplicationId = ""
        private var castMediaOptions: CastMediaOptions? = null

        fun setReceiverApplicationId(receiverApplicationId: String): Builder = apply {
            this.receiverApplicationId = receiverApplicationId
        }

        fun setCastMediaOptions(castMediaOptions: CastMediaOptions): Builder = apply {
            this.castMediaOptions = castMediaOptions
        }

        fun build(): CastOptions = CastOptions(receiverApplicationId, castMediaOptions)
    }
}
