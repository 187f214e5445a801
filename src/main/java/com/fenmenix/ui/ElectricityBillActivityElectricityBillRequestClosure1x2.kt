package com.fenmenix.ui

import android.content.DialogInterface

class ElectricityBillActivityElectricityBillRequestClosure1x2(val activity: ElectricityBillActivity, val request: Any, val requestString: String) : (DialogInterface) -> Unit
{
    override fun invoke(dialog: DialogInterface)
    {
        activity.electricityBillApiCall(request, requestString)
    }
}
