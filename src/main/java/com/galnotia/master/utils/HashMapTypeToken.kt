/*
 * Carries the generic type HashMap<String, Any> so Gson can deserialize into it.
 */
package com.galnotia.master.utils

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
