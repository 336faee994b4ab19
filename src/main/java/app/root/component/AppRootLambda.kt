package app.root.component

import app.search.SearchContentState

/**
 * The root's handling of the search screen's output: a found title opens its detail.
 */
class AppRootLambda(
    private val root: DefaultAppRoot,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(output: Any) {
        if (output is SearchContentState) root.openDetail(output.content.id)
    }
}
