/*
 * A dialog button handler that, when pressed, sends the stored request map and its text form
 * through the activity's electricityBillApiCall.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import okhttp3.RequestBody

class ElectricityBillActivityElectricityBillRequestClosure1x2(val activity: ElectricityBillActivity, val request: HashMap<String, RequestBody>, val requestString: String) : (DialogInterface) -> Unit
{
    override fun invoke(dialog: DialogInterface)
    {
        activity.electricityBillApiCall(request, requestString)
    }
}
