/*
 * Holds an untyped list of dubbers, and toString labels it Model.
 */
package app.detail.state

data class DubbersModel(val dubbers: List<Any>) {
    override fun toString(): String = "Model(dubbers=$dubbers)"
}
