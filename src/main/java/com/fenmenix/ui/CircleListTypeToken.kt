/*
 * Subclassing TypeToken keeps List<Circle> available at runtime, so Gson can parse a JSON array
 * despite type erasure.
 */
package com.fenmenix.ui

import com.google.gson.reflect.TypeToken
import com.fenmenix.model.response.Circle

class CircleListTypeToken : TypeToken<List<Circle>>()
