/*
 * Registers PaymentRequestHistoryRowBinder as the bind callback for history rows when the adapter
 * configures this row type.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Type
import com.fenmenix.databinding.RowPaymentRequestHistoryBinding

object PaymentRequestHistoryActivitySetAdapterClosure : (Type<RowPaymentRequestHistoryBinding>) -> Unit {
    override fun invoke(type: Type<RowPaymentRequestHistoryBinding>)
    { type.onBind(PaymentRequestHistoryRowBinder) }
}
