/*
 * Subclassing TypeToken keeps the full List<ChildUser> type, so Gson can deserialize a typed list.
 */
package com.fenmenix.ui

import com.google.gson.reflect.TypeToken
import com.fenmenix.model.response.ChildUser

class CheckStatusActivityOnCreateTypeClosure internal constructor() : TypeToken<List<ChildUser>>()
