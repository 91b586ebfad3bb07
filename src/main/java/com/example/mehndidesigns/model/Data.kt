/*
 * Holds one category entry parsed by Gson, with each @SerializedName mapping a JSON key to its
 * property; isAds is the only mutable field and defaults to false.
 */
package com.example.mehndidesigns.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Application_Id")
    val Application_Id: Int,
    @SerializedName("Cat_Name")
    val Cat_Name: String,
    @SerializedName("Cat_Thumbnail")
    val Cat_Thumbnail: String,
    @SerializedName("CreatedAt")
    val CreatedAt: String,
    @SerializedName("Id")
    val Id: Int,
    var isAds: Boolean = false
)
