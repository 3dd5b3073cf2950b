/*
 * Supplies the pages of a ViewPager2 Qibla screen, building a new fragment for each position the
 * pager requests.
 */
package com.obridor.prayeralarm.ui.main.fragment.compass

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obridor.prayeralarm.ui.fragment_compass.QCArrowFragment
import com.obridor.prayeralarm.ui.fragment_compass.QCCompassFragment
import com.obridor.prayeralarm.ui.fragment_compass.QCMapFragment

class QiblaCompassAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Position sets page order: 0 is the compass, 1 the arrow and 2 the map; any other index falls
     * back to a compass page.
     */
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return QCCompassFragment()
            }

            1 -> {
                return QCArrowFragment()
            }

            2 -> {
                return QCMapFragment()
            }
            else -> return QCCompassFragment()
        }
    }

    /**
     * Must stay in step with the cases above; raising the count without adding a case shows extra
     * compass pages.
     */
    override fun getItemCount(): Int {
        return 3
    }

}
