package com.example.mehndidesigns.activity;

import com.example.mehndidesigns.model.WelritecTheme;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** TypeToken subclass used by GSON to deserialise the theme list from the intent. */
public final class ThemeListTypeToken extends TypeToken<ArrayList<WelritecTheme>> {
}
