/*
 * A shared function object whose invocation delegates to configure, which calls a(3600L) on the
 * given f_2.
 */
package z8

import bq.f_2

class RemoteConfigSettings : (f_2) -> Unit {
    override fun invoke(settings: f_2) {
        configure(settings)
    }

    companion object {
        @JvmField
        val INSTANCE = RemoteConfigSettings()

        @JvmStatic
        fun configure(settings: f_2) {
            settings.a(3600L)
        }
    }
}
