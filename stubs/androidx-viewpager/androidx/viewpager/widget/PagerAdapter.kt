// Stand-in for AndroidX ViewPager's PagerAdapter (androidx.viewpager): only what the app calls.
package androidx.viewpager.widget

import android.view.View
import android.view.ViewGroup

// Gives the ViewPager its pages: instantiateItem adds page `position` to the container and returns its key
// object, destroyItem removes it again.
abstract class PagerAdapter {

    abstract fun getCount(): Int

    abstract fun isViewFromObject(view: View, `object`: Any): Boolean

    open fun instantiateItem(container: ViewGroup, position: Int): Any =
        throw UnsupportedOperationException("Required method instantiateItem was not overridden")

    open fun destroyItem(container: ViewGroup, position: Int, `object`: Any): Unit =
        throw UnsupportedOperationException("Required method destroyItem was not overridden")
}
