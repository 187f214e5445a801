/*
 * Groups shared constants: HTTP status codes, a timeout error text, API names and a page size of
 * 10 items.
 */
package com.fenmenix.network

object ApiConstants {
    object StatusCode{
        /**
         * These are plain vals, not const vals, so they are not inlined at compile time.
         */
        val SUCCESS = 200
        val FAIL = 404
    }

    object ErrorMsg{
        val TIMEOUT = "timeout"
    }

    object ApiName{
        val REGISTER = "register"
        val LOGIN = "login"
        val OTP = "otp"
        val CATEGORY_LIST = "category-list"
        val BUSINESS_PROFILE = "business-profile"
        val BUSINESS_LIST =  "business-list"
    }

    object Pagination{
        val SHOW_ITEM = 10
    }
}
