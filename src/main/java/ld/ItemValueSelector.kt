package ld

import domain.home.HomeContent

/**
 * Selects the title of a home section.
 */
object ItemValueSelector : (HomeContent) -> Any {
    /**
     * Returns the title as is, with no fallback.
     */
    override fun invoke(content: HomeContent): Any {
        return content.title
    }
}
