package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseFragment

/** Pager adapter of the onboarding screen: one page per fragment given, in that order. */
class OnboardingPagerAdapter(activity: FragmentActivity, private val pages: List<BaseFragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
