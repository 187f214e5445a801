/*
 * Shared constants: user types, a refund status, the app's external folder and Intent extra keys.
 */
package com.fenmenix.utils

import android.os.Environment

object UserType {
    const val DISTRIBUTOR = "Distributor"
    const val RESELLER = "Reseller"
    const val RETAILER = "Retailer"
}

object TransactionStatus {
    const val STATUS_REFUNDED = "Refunded"
}

object ApplicationDirectory {
    /**
     * Evaluated once, on first use of ApplicationDirectory; the trailing "/" lets file names be
     * appended directly.
     */
    val APP_DIR = Environment.getExternalStorageDirectory().absolutePath + "/Fenmenix/"
}

// Extra keys, used as INTENT_KEY.Amount.toString()
enum class INTENT_KEY {
    /**
     * Keys come from the constant names, so renaming one breaks any sender or reader not changed
     * with it, while reordering is harmless.
     */
    Amount, CircleId, Number, OperatorId, ReportType, ProductList, ProductData, ProductImageList, Position,
    OrderNo, FilterCategoryMap, FilterBrandMap, FilterSelectedCategoryMap, FilterSelectedBrandMap,
    FilterMinPrice, FilterMaxPrice
}

object IntentKey {
    const val FROM_DATE = "fromDate"
    const val TO_DATE = "toDate"
    const val REPORT_USER_ID = "reportUserId"
    const val OPERATOR_ID = "operatorId"
    const val TRANSACTION_STATUS = "transactionStatus"
}
