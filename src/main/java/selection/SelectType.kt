package selection

/**
 * What a selection step lists: voice-overs, seasons, or the episodes (series) of one season.
 */
enum class SelectType {
    PRITATOR,
    SEASON,
    SERIES,
}
