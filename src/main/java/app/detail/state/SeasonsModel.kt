/*
 * Holds an untyped list of seasons, and toString labels it Model.
 */
package app.detail.state

data class SeasonsModel(val seasons: List<Any>) {
    override fun toString(): String = "Model(seasons=$seasons)"
}
