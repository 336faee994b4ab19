package app.report2

/**
 * Kind 0 expects a MessageIntent; every other kind takes the ReasonIntent branch. A mismatched
 * message throws ClassCastException.
 */
private class EffectHandler(
    private val kind: Int,
) : (ak.e_2, Any) -> Unit {

    override fun invoke(store: ak.e_2, message: Any) {
        when (kind) {
            0 -> {
                message as MessageIntent
                store.d(
                    ShowMessageEffect(message.message)
                )
            }
            else -> {
                message as ReasonIntent
                store.d(
                    ReasonSelected(message.reason)
                )
            }
        }
    }

    companion object {
        val ON_MESSAGE = EffectHandler(0)
        val ON_REASON = EffectHandler(1)
    }
}
