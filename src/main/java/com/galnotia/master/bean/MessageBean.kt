/*
 * Describes one page of records as Gson-mapped data classes. MessageBean holds the paging counters
 * and sort orders, and its records list holds Record entries with content, title, status and audit
 * fields. Each SerializedName value matches its property's name, so the JSON keys stay bound even
 * if a property is later renamed.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The paging fields current, pages, size, maxLimit and total are plain Ints stored as given in the
 * JSON, and nothing here checks them against records.size.
 */
data class MessageBean(@SerializedName("countId")
                       var countId:String,
                       @SerializedName("current")
                       var current:Int,
                       @SerializedName("maxLimit")
                       var maxLimit:Int,
                       @SerializedName("optimizeCountSql")
                       var  optimizeCountSql : Boolean,
                       @SerializedName("optimizeJoinOfCountSql")
                       var optimizeJoinOfCountSql : Boolean,
                       @SerializedName("orders")
                       var orders : List<Order>,
                       @SerializedName("pages")
                       var pages : Int,
                       @SerializedName("records")
                       var  records : ArrayList<Record>,
                       @SerializedName("searchCount")
                       var searchCount : Boolean,
                       @SerializedName("size")
                       var size : Int,
                       @SerializedName("total")
                       var total : Int) {

    /**
     * Pairs a column name with a boolean asc flag. Unlike Record, it does not implement
     * Serializable.
     */
    data class Order(@SerializedName("asc")
                     var asc:Boolean,
                     @SerializedName("column")
                     var column :String)
    /**
     * Only Record implements Serializable, so a single record can be passed through Java
     * serialization on its own. Every field is a String or Int, so no nested object blocks that.
     */
    data class Record(@SerializedName("content")
                      var content : String,
                      @SerializedName("createTime")
                      var createTime:String,
                      @SerializedName("createUserId")
                      var createUserId : String,
                      @SerializedName("deleted")
                      var deleted : Int,
                      @SerializedName("id")
                      var id : Int,
                      @SerializedName("level")
                      var level : String,
                      @SerializedName("status")
                      var status : Int,
                      @SerializedName("title")
                      var title : String,
                      @SerializedName("updateTime")
                      var updateTime : String,
                      @SerializedName("updateUserId")
                      var updateUserId : String,
                      @SerializedName("userType")
                      var userType: String,
                      @SerializedName("version")
                      var  version : Int):Serializable
}
