package player.listeners

import app.pellavia.mobile.feat.player.ui.OnePlayerFragment

/**
 * Лямбда для управления видимостью автоматически появляющегося контроллера плеера.
 * 
 * @param visible Если true, автопоказ контроллера отключается и контроллер показывается сразу.
 */
class ControllerAutoShowLambda(private val fragment: OnePlayerFragment) {
    suspend operator fun invoke(visible: Boolean) {
        fragment.binding.exoPlayerView.setControllerAutoShow(visible.not())
        // False turns auto-show back on but does not hide a controller that is already shown.
        if (visible) {
            fragment.binding.exoPlayerView.showController()
        }
    }
}
