/*
 * Pairs cargoPhotos and workPhotos, each one String rather than a list, mapped from JSON by Gson.
 */
package com.galnotia.master.bean

import com.google.gson.annotations.SerializedName

data class OrderNodeLivePhotos(
    @SerializedName("cargoPhotos")
    var cargoPhotos: String,
    @SerializedName("workPhotos")
    var workPhotos: String
)
