package com.brinetia.hex

import android.content.Context
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.util.storage.PreferenceStore
import org.json.JSONObject

/**
 * The features of the last login, kept in the preferences so they last across starts.
 * The login's features object maps each feature name to `{"enabled": Boolean, "params": {...}, "segment": String}`.
 */
object FeatureStore {

    private const val FEATURES_KEY = "features"

    @Volatile
    private var features: List<Feature>? = null

    /** Replaces the stored features with those of [json]. */
    suspend fun refreshFeatures(context: Context, json: JSONObject) {
        PreferenceStore.putString(context, FEATURES_KEY, json.toString())
        features = parseFeatures(json)
    }

    /** The stored features (none before the first login). */
    suspend fun getAllFeatures(context: Context): List<Feature> =
        features ?: parseFeatures(JsonUtils.toJsonObject(PreferenceStore.getString(context, FEATURES_KEY)) ?: JSONObject())
            .also { features = it }

    private fun parseFeatures(json: JSONObject): List<Feature> =
        json.keys().asSequence().map { name ->
            val feature = JsonUtils.optJsonObject(name, json)
            Feature(
                name,
                JsonUtils.optBoolean("enabled", feature),
                JsonUtils.optJsonObject("params", feature) ?: JSONObject(),
                JsonUtils.optString("segment", feature),
            )
        }.toList()
}
