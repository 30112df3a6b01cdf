/*
 * Declares paired writes and reads for five value types, all keyed by string: strings, ints,
 * booleans, floats and string sets. Every read takes a fallback of its own type and returns a
 * non-null type, so callers never handle null.
 */
package com.lorlevio.asciiart.data.preference

/**
 * Key-value storage; each getter returns defaultValue when nothing is stored under the key.
 */
interface PreferenceRepository {

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int): Int

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getFloat(key: String, defaultValue: Float): Float

    fun putFloat(key: String, value: Float)

    fun putStringSet(key: String, values: Set<String>)

    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
}
