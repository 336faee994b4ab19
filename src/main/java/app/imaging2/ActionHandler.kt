package app.imaging2

import app.store.HandlerStore

internal class ActionHandler(private val kind: Int): Function2<HandlerStore, Any, Unit>{

    override fun invoke(store: HandlerStore, action: Any) {
        // Kind 0 expects an UpdateFoundEffect and any other kind expects Defaults; a mismatched
        // action throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val updateMeta = (action as UpdateFoundEffect).updateMeta
                store.sendToCallbacks(UpdateFoundAction(updateMeta))
            }
            else -> {
                action as Defaults
                store.sendToCallbacks(Choice.THREE)
            }
        }
    }


    companion object{
        internal val updateActionHandler = ActionHandler(0)
        internal val dismissActionHandler = ActionHandler(1)

    }
}
