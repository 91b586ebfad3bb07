package com.example.mehndidesigns.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response that Gson fills, holding lists of Data and NewTheme entries plus error,
 * message and status fields.
 */
data class WelritecDesignModel(
    @SerializedName("data")
    val data: List<Data>,
    val error: Int,
    val message: String,
    @SerializedName("newTheme")
    val newTheme: List<NewTheme>,
    val status: Boolean
)
