/*
 * Models a JSON payload as a three-level tree: a work type holds a list of employment types, and
 * each employment type holds a list of specifications. Gson maps each property to the key named in
 * its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Every level
 * implements Serializable, because Java serialization of the outer object also writes the nested
 * lists and their elements.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Gson fills fields by reflection, so a key absent from the JSON can leave one of these non-null
 * properties holding null.
 */
data class WorkTypeCacheBean(

    @SerializedName("description")
    var description: String,

    @SerializedName("employmentTypeResponses")
    var employmentTypeResponses: ArrayList<EmploymentTypeResponse>,

    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("type")
    var type: String

) : Serializable {

    /**
     * Every field is a var, so selectedTag can be flipped after parsing; if its key is missing,
     * Gson leaves it false.
     */
    data class EmploymentTypeResponse(
        @SerializedName("description")
        var description: String,

        @SerializedName("icon")
        var icon: String,

        @SerializedName("id")
        var id: Int,

        @SerializedName("name")
        var name: String,

        @SerializedName("orderTypeId")
        var orderTypeId: Int,

        @SerializedName("specifications")
        var specifications: ArrayList<Specification>,

        @SerializedName("type")
        var type: String,

        @SerializedName("selectedTag")
        var selectedTag: Boolean
    ) : Serializable {
        /**
         * Timestamps and user ids stay raw strings, and deleted and version stay plain Ints;
         * nothing here parses or checks them.
         */
        data class Specification(

            @SerializedName("createTime")
            var createTime: String,

            @SerializedName("createUserId")
            var createUserId: String,

            @SerializedName("deleted")
            var deleted: Int,

            @SerializedName("description")
            var description: String,

            @SerializedName("employmentTypeId")
            var employmentTypeId: Int,

            @SerializedName("id")
            var id: Int,

            @SerializedName("name")
            var name: String,

            @SerializedName("notSelectIcon")
            var notSelectIcon: String,

            @SerializedName("selectIcon")
            var selectIcon: String,

            @SerializedName("type")
            var type: String,

            @SerializedName("updateTime")
            var updateTime: String,

            @SerializedName("updateUserId")
            var updateUserId: String,

            @SerializedName("version")
            var version: Int
        ) : Serializable
    }
}
