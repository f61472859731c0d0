/*
 * Holds one worker's work-type authentication record as read from JSON, with each property bound
 * through @SerializedName to the JSON key of the same name, so renaming a Kotlin property leaves
 * the mapping unchanged.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

/**
 * All 22 properties are constructor parameters without defaults, so equals, hashCode and copy
 * cover every field. Because there is no no-argument constructor, Gson builds instances without
 * running this constructor: a key absent from the JSON leaves its Int at 0 and its String null.
 */
data class WorkTypeAuthenticationResultBean(
    //年龄
    @SerializedName("age")
    var age: Int,
    @SerializedName("createTime")
    var createTime: String,
    @SerializedName("createUserId")
    var createUserId: String,
    //是否删除
    @SerializedName("deleted")
    var deleted: Int,
    //就业类型
    @SerializedName("employmentType")
    var employmentType: String,
    //性别
    @SerializedName("gender")
    var gender: String,
    //id
    @SerializedName("id")
    var id: Int,
    //身份证号
    @SerializedName("idCard")
    var idCard: String,
    //参保状态
    @SerializedName("insuranceStatus")
    var insuranceStatus: String,
    //师傅id
    @SerializedName("masterId")
    var masterId: Int,
    //名称
    @SerializedName("name")
    var name: String,
    @SerializedName("orderType")
    var orderType: String,
    //商家门店id
    @SerializedName("outletsInfoId")
    var outletsInfoId: Int,
    //商家门店名称
    @SerializedName("outletsInfoName")
    var outletsInfoName: String,
    //手机号
    @SerializedName("phoneNum")
    var phoneNum: String,
    //图片
    @SerializedName("picture")
    var picture: String,
    //备注
    @SerializedName("remark")
    var remark: String,
    @SerializedName("specification")
    var specification: String,
    //状态
    @SerializedName("status")
    var status: String,
    @SerializedName("updateTime")
    var updateTime: String,
    @SerializedName("updateUserId")
    var updateUserId: String,
    //版本号
    @SerializedName("version")
    var version: Int
)
