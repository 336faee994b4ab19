package app.pellavia.mobile.feat.search.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.search.SearchContentState
import app.search2.SearchContentItemOutput

/**
 * Takes the search screen's outputs to the fragment's navigation: a chosen title opens its detail.
 */
class SearchNavigation(private val fragment: Fragment) : (SearchContentItemOutput) -> Unit {
    override fun invoke(output: SearchContentItemOutput) {
        if (output is SearchContentState) {
            fragment.findNavController().navigate(
                SearchFragmentDirections.actionSearchFragmentToContentDetailFragment(
                    output.content.id.toLong(),
                    output.content.poster,
                ),
            )
        }
    }
}
