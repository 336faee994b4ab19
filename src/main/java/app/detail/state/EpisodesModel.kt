/*
 * Holds an untyped list of episodes, and toString labels it Model.
 */
package app.detail.state

data class EpisodesModel(val episodes: List<Any>) {
    override fun toString(): String = "Model(episodes=$episodes)"
}
