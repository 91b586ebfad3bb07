package com.example.mehndidesigns.model

/** One entry of the language list: its display name, its locale code and whether it is chosen. */
data class LanguageModel(
    var language_name: String,
    var language_code: String,
    var is_checked: Boolean
)
