/*
 * Keeps app settings in one private SharedPreferences file behind a single lazily created
 * instance, storing plain strings, separator-joined string lists and Gson JSON for objects and
 * work-type lists. Every write goes through one Editor created in init and shared by all methods.
 * putStringList saves asynchronously, while the other writes commit synchronously and return the
 * inverted commit result. Reads give null, an empty list or the caller's default when a key is
 * missing or its JSON cannot be parsed.
 */
package com.galnotia.master.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.galnotia.master.bean.WorkTypeCacheBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@SuppressLint("StaticFieldLeak")
class PreferenceCache private constructor(context: Context) {

    private val preferences: SharedPreferences
    private val editor: SharedPreferences.Editor

    companion object {
        private var instance: PreferenceCache? = null

        /**
         * The outer check skips locking once the instance exists, and the inner check stops two
         * racing threads from each building one. Only the first caller's context is used; later
         * calls ignore their argument.
         */
        fun getInstance(context: Context): PreferenceCache {
            if (instance == null) {
                synchronized(PreferenceCache::class.java) {
                    if (instance == null) {
                        instance = PreferenceCache(context)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        preferences = context.getSharedPreferences(
            "master_preferences",
            Context.MODE_PRIVATE
        )
        editor = preferences.edit()
    }

    /**
     * A missing key reads as an empty string, which TextUtils.split turns into an empty array, so
     * the result is an empty list rather than one blank item. Items are split on the same
     * separator putStringList joins with, so an item containing it comes back as several items.
     */
    fun getStringList(key: String?): ArrayList<String> {
        val joined = preferences.getString(key, "")
        val items = TextUtils.split(joined, "‚‗‚")
        return ArrayList(listOf(*items))
    }

    /**
     * A missing key, an empty string or JSON that Gson cannot map to clazz all give null, because
     * the exception is swallowed.
     */
    fun <T> getObject(key: String?, clazz: Class<T>?): T? {
        var obj: T? = null
        val json = preferences.getString(key, null)
        if (!TextUtils.isEmpty(json)) {
            try {
                obj = Gson().fromJson(json, clazz)
            } catch (e: Exception) {
            }
        }
        return obj
    }

    fun getString(key: String?): String? {
        return preferences.getString(key, null)
    }

    fun getStringOrDefault(key: String?, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    fun getWorkTypeList(key: String): ArrayList<WorkTypeCacheBean> {
        val json = preferences.getString(key, null)
        var list: ArrayList<WorkTypeCacheBean>
        if (TextUtils.isEmpty(json)) {
            list = ArrayList()
        } else {
            try {
                // The anonymous TypeToken keeps the element type, so Gson builds WorkTypeCacheBean
                // entries rather than generic maps; bad JSON falls back to an empty list like a
                // missing key.
                list = Gson().fromJson(json, object : TypeToken<ArrayList<WorkTypeCacheBean>>() {}.getType())
            } catch (e: Exception) {
                list = ArrayList()
            }
        }
        return list
    }

    fun prepareKey(key: String?) {}

    fun putStringList(key: String?, stringList: ArrayList<String>) {
        prepareKey(key)
        val array = stringList.toTypedArray()
        // apply writes in the background and reports nothing, unlike the other put methods. An
        // empty list is stored as an empty string and reads back as an empty list.
        editor.putString(key, TextUtils.join("‚‗‚", array)).apply()
    }

    // The put and remove methods return true when the commit failed.
    fun putObject(key: String?, value: Any?): Boolean {
        if (value == null) {
            // Putting a null string through the editor removes the key, so getObject then returns
            // null for it.
            editor.putString(key, null)
        } else {
            val json = Gson().toJson(value)
            editor.putString(key, json)
        }
        return !editor.commit()
    }

    fun putString(key: String?, value: String?): Boolean {
        editor.putString(key, value)
        return !editor.commit()
    }

    fun putWorkTypeList(key: String?, value: ArrayList<WorkTypeCacheBean>): Boolean {
        val json = Gson().toJson(value)
        editor.putString(key, json)
        return !editor.commit()
    }

    fun remove(key: String?): Boolean {
        editor.remove(key)
        return !editor.commit()
    }
}
