/*
 * A stateless dialog handler that only dismisses its dialog; one object instance serves every
 * caller.
 */
package com.fenmenix.ui

import android.content.DialogInterface

object ElectricityBillActivityElectricityBillRequestClosure1x3 : (DialogInterface) -> Unit
{
    override fun invoke(dialog: DialogInterface)
    {
        dialog.dismiss()
    }
}
