package app.filter.model

/**
 * The screen the filter sheet shows: the filter list ([Filter]), or the choices of one filter
 * ([CategorySelector], [RatingScreen]).
 */
abstract class FilterMode {
    /** The list of filters with what each one holds. */
    abstract class Filter : FilterMode()

    object MAIN : Filter()
}
