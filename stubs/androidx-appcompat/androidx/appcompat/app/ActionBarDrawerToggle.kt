// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (androidx.appcompat): only what the app calls.
package androidx.appcompat.app

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

// The toolbar's navigation button opens and closes the start drawer; syncState() shows the button with the
// open/close description that fits the drawer's state.
open class ActionBarDrawerToggle(
    activity: Activity,
    private val drawerLayout: DrawerLayout,
    private val toolbar: Toolbar?,
    private val openDrawerContentDescRes: Int,
    private val closeDrawerContentDescRes: Int
) : DrawerLayout.DrawerListener {

    init {
        toolbar?.setNavigationOnClickListener {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
            else drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    fun syncState() {
        toolbar?.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size)
        toolbar?.setNavigationContentDescription(
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) closeDrawerContentDescRes else openDrawerContentDescRes
        )
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) = syncState()

    override fun onDrawerClosed(drawerView: View) = syncState()

    override fun onDrawerStateChanged(newState: Int) {}
}
