package app.playlist

/**
 * The SELECT_PRITATOR handler sends this before it sends its ConfigIntent label.
 */
class PritatorSelected(
    val pritatorId: String
) : DetailsAction
