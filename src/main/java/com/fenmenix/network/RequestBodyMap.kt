package com.fenmenix.network

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Each non-null field of a request object as a text/plain part, keyed by its @SerializedName name
fun Any.toRequestBodyMap(): HashMap<String, RequestBody> {
    val map = HashMap<String, RequestBody>()
    val json = Gson().toJsonTree(this)
    if (json.isJsonObject) {
        for ((key, value) in json.asJsonObject.entrySet()) {
            val text = if (value.isJsonPrimitive) value.asString else value.toString()
            map[key] = text.toRequestBody("text/plain".toMediaType())
        }
    }
    return map
}
