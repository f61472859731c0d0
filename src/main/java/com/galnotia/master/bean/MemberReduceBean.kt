/*
 * Holds one record that Gson fills from the JSON keys named in each SerializedName, and that Java
 * serialization can write whole.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * equals and hashCode use all fourteen properties, and each is a mutable var, so changing one
 * after storing the instance in a hash set or map changes its hash.
 */
data class MemberReduceBean(
  @SerializedName("amount") var amount: Double,
  @SerializedName("createTime") var createTime: String,
  @SerializedName("createUserId") var createUserId: String,
  @SerializedName("deleted") var deleted: Int,
  @SerializedName("discountAmount") var discountAmount: Double,
  @SerializedName("id") var id: Int,
  @SerializedName("label") var label: String,
  @SerializedName("remark") var remark: String,
  @SerializedName("sumAmount") var sumAmount: Double,
  @SerializedName("title") var title: String,
  @SerializedName("type") var type: String,
  @SerializedName("updateTime") var updateTime: String,
  @SerializedName("updateUserId") var updateUserId: String,
  @SerializedName("version") var version: Int
) : Serializable
