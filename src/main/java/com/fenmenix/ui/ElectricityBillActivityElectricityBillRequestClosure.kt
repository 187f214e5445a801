/*
 * Builds the confirmation dialog for an electricity bill payment. When invoked with an Anko
 * AlertBuilder, it sets a custom view made from the recharge number, amount and operator. It then
 * wires OK to a handler that gets the activity, the request map and the request string, and wires
 * Cancel to a shared handler.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import okhttp3.RequestBody

internal class ElectricityBillActivityElectricityBillRequestClosure(
    val activity: ElectricityBillActivity,
    val rechargeNo: String,
    val amount: String,
    val operator: String,
    val request: HashMap<String, RequestBody>,
    val requestString: String
):(AlertBuilder<out DialogInterface>)->Unit{

    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.customView(ElectricityBillActivityElectricityBillRequestClosure1x1(rechargeNo, amount, operator))

        // Only the OK handler receives the multipart request map and requestString, so the request
        // is acted on only from this button.
        builder.positiveButton("OK", ElectricityBillActivityElectricityBillRequestClosure1x2(activity, request, requestString))
        // Cancel gets a single object rather than a new instance, so it carries no activity or
        // request data.
        builder.negativeButton("Cancel", ElectricityBillActivityElectricityBillRequestClosure1x3)
    }

}
