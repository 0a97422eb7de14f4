package com.evvitia.notch.api.gsonconverter

import com.evvitia.notch.controllers.GsonManager
import retrofit2.Converter

/**
 * Parses responses with the app's shared Gson, so every response reads through the same type
 * adapters as the rest of the app.
 */
object GsonConverterFactory {
    fun create(): Converter.Factory =
            retrofit2.converter.gson.GsonConverterFactory.create(GsonManager.getInstance())
}
