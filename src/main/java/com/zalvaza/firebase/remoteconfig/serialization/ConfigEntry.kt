package com.zalvaza.firebase.remoteconfig.serialization

/**
 * One remote config key and its value, as handed to the game.
 */
data class ConfigEntry(val key: String, val value: String)
