/*
 * Converts any object into a Gson JsonObject or JsonArray by serializing it to a JSON string and
 * parsing that string back.
 */
package com.alsania.detection.nucleic.acid.sd.util

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun Any.toJsonObject(): JsonObject {
    return Gson().fromJson(
        Gson().toJson(this),
        JsonObject::class.java
    )
}

fun Any.toJsonArray(): JsonArray {
    return Gson().fromJson(
        Gson().toJson(this),
        JsonArray::class.java
    )
}
