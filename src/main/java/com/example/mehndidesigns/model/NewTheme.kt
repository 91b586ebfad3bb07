/*
 * Holds one theme record as read from JSON by Gson, whose SerializedName annotations tie each
 * property to its exact JSON key, so a property and its key must be renamed together.
 */
package com.example.mehndidesigns.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets value-based equals, hashCode, copy and toString over every listed
 * property. Gson fills Order_by and UpdatedBy, typed Any, with whatever JSON type arrives, such as
 * a Double for a number or a map for an object, so readers must check the type before casting.
 */
data class NewTheme(
    @SerializedName("App_Version")
    val App_Version: String,
    @SerializedName("Application_Id")
    val Application_Id: Int,
    @SerializedName("Cat_Id")
    val Cat_Id: Int,
    @SerializedName("CreatedAt")
    val CreatedAt: String,
    @SerializedName("CreatedBy")
    val CreatedBy: Int,
    @SerializedName("GameobjectName")
    val GameobjectName: String,
    @SerializedName("Height")
    val Height: String,
    @SerializedName("Id")
    val Id: Int,
    @SerializedName("Is_Preimum")
    val Is_Preimum: String,
    @SerializedName("NoOfImages")
    val NoOfImages: String,
    @SerializedName("Order_by")
    val Order_by: Any,
    @SerializedName("SoundFile")
    val SoundFile: String,
    @SerializedName("SoundName")
    val SoundName: String,
    @SerializedName("Status")
    val Status: String,
    @SerializedName("Theme_Bundle")
    val Theme_Bundle: String,
    @SerializedName("Theme_Counter")
    val Theme_Counter: String,
    @SerializedName("Theme_Info")
    val Theme_Info: String,
    @SerializedName("Theme_Name")
    val Theme_Name: String,
    @SerializedName("Thumnail_Big")
    val Thumnail_Big: String,
    @SerializedName("Thumnail_Small")
    val Thumnail_Small: String,
    @SerializedName("Txt_file")
    val Txt_file: String,
    @SerializedName("UpdatedAt")
    val UpdatedAt: String,
    @SerializedName("UpdatedBy")
    val UpdatedBy: Any,
    @SerializedName("VideoOrCard")
    val VideoOrCard: String,
    @SerializedName("VideoPreview")
    val VideoPreview: String,
    @SerializedName("VideoPreviewSize")
    val VideoPreviewSize: String,
    @SerializedName("Width")
    val Width: String,
    @SerializedName("bundle_size")
    val bundle_size: String,
    @SerializedName("isNewRealise")
    val isNewRealise: String,
    @SerializedName("sound_size")
    val sound_size: String
)
