package com.fenmenix

import android.app.Activity
import android.os.Looper
import com.fenmenix.ui.MainActivity
import java.time.Duration
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The start (README): the stub server, then the app's launcher activity under Robolectric, followed to the
// screen it opens, whose texts are printed. Not one of the tests: run it with `mvn -B -q test -Dtest=StartApp`.
class StartApp : ServerTest() {

    @Test
    fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Advances the paused main looper two seconds so anything the launcher posts with a delay
        // runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = awaitStarted()
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        println("The app opened ${screen.simpleName}, which shows:")
        texts(activity).filter { it.isNotBlank() }.forEach { println("  $it") }
    }
}
