/*
 * Parses a JSON object string with Gson into a HashMap<String, Any>, taking the target type from
 * HashMapTypeToken.
 */
package com.galnotia.master.utils

import com.google.gson.Gson

object JsonUtils {
    fun fromJsonToMap(jsonString: String): HashMap<String, Any> {
        return Gson().fromJson<HashMap<String, Any>>(
            jsonString,
            HashMapTypeToken().type
        )
    }
}
