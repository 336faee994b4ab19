package app.search6

/** What the catalogue filter sheet asks of the filter store. */
abstract class FilterAction

/** A change the filter store makes to its state. */
abstract class FilterIntent

/** Applies the choices of every filter to the request. */
object ResultsAction : FilterAction()
