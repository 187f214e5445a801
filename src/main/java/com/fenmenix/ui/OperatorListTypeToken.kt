/*
 * Like the Circle token, this keeps List<Operator> available at runtime so Gson can parse a JSON
 * array into it.
 */
package com.fenmenix.ui

import com.google.gson.reflect.TypeToken
import com.fenmenix.model.response.Operator

class OperatorListTypeToken : TypeToken<List<Operator>>()
