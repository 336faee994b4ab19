/*
 * Supplies a ViewPager2 with one HomeContentPageFragment per tab in the given schema list, in list
 * order.
 */
package app.pellavia.mobile.feat.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pellavia.mobile.domain.schema.model.TabItemDTO
import app.pellavia.mobile.feat.home.ui.HomeContentPageFragment

internal class HomeTabPagerAdapter(
    fragment: Fragment,
    private val tabsSchema: List<TabItemDTO>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabsSchema.size

    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to tabsSchema.size minus one, so each page maps to one tab and its
        // fragment gets only that tab's id.
        val tabId = tabsSchema[position].tabId
        return HomeContentPageFragment.getInstance(tabId)
    }
}
