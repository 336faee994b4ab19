/*
 * Models rating sources as a closed set, where each source has a code and a display label.
 */
package app.pellavia.mobile.domain.content

sealed class RatingBy : RatingByCode {
    class Imdb(override val code: String = "imdb") : RatingBy()
    class Kp(override val code: String = "kp") : RatingBy()
    class Shikimori(override val code: String = "shikimori") : RatingBy()
    class None(override val code: String? = null) : RatingBy()


    /**
     * The label is chosen by subclass, not by code, so a custom code passed to a constructor keeps
     * that subclass's label.
     */
    val fullName: String
        get() = when (this) {
            is Imdb -> "IMDB"
            is Kp -> "Кинопоиск"
            is Shikimori -> "Shikimori"
            is None -> "Любой"
        }
}
