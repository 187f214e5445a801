package com.fenmenix.ui

import com.google.gson.reflect.TypeToken
import com.fenmenix.model.response.ChildUser

/**
 * Captures the generic child user list type for Gson.
 * */
class AddBalanceActivitySetChildAutoCompleteAdapterTypeClosure internal constructor() : TypeToken<List<ChildUser>>()
