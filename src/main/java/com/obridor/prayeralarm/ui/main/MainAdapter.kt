package com.obridor.prayeralarm.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainAdapter(private val fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // A new instance of the listed fragment's class, with its arguments, as a page may be
        // created again and an instance can be added only once; position must be below
        // fragments.size.
        return fragments[position].javaClass.getDeclaredConstructor().newInstance().apply { arguments = fragments[position].arguments }
    }

    /**
     * The page shown at position, which FragmentStateAdapter tags "f" and its item id, or null
     * while that page is not created.
     */
    fun getFragmentAtPosition(position: Int): Fragment? {
        return fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
