package app.options

/**
 * A choice sent to the catalogue API by its code: a sort order or the rating source that the
 * rating range applies to. A null code sends nothing.
 */
abstract class ComposeHelpers {
    abstract val code: String?
}
