/*
 * Sets up a LastAdapter row type for menu items, attaching a bind callback and a click handler,
 * both tied to the activity.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Type
import com.fenmenix.databinding.RowMenuItemsBinding

internal class MainScreenActivitySetNewLayoutClosure(val activity: MainScreenActivity)
        : (Type<RowMenuItemsBinding>) -> Unit {

    override fun invoke(type: Type<RowMenuItemsBinding>) {

        with(type) {

            onBind(MainScreenActivitySetNewLayoutClosure1x1(activity))

            // Passes this closure so the handler can reach its activity.
            onClick(MenuItemClickHandler(this@MainScreenActivitySetNewLayoutClosure))
        }
    }
}
