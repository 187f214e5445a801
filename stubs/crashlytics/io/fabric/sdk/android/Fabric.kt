// Stand-in for Fabric (io.fabric.sdk.android), plain stand-in: there is no crash-reporting service here, so
// starting kits does nothing.
package io.fabric.sdk.android

import android.content.Context

abstract class Kit

object Fabric {
    @JvmStatic
    fun with(context: Context, vararg kits: Kit): Fabric = this
}
