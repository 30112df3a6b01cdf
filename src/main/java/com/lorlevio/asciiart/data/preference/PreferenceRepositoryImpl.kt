/*
 * Stores typed values in one private SharedPreferences file named after the app's package,
 * obtained from the application context. Each put opens an editor, writes a single key and commits
 * synchronously, so the value is on disk when the call returns and the calling thread waits until
 * then. The boolean that commit returns is ignored. Each get passes the caller's default through,
 * and the string and string-set getters also fall back to that default when the stored result is
 * null.
 */
package com.lorlevio.asciiart.data.preference

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context
) : PreferenceRepository {

    /**
     * Reading a key with a getter of a different type than the one it was written with throws a
     * ClassCastException.
     */
    private val preference: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    override fun putString(key: String, value: String) {
        val editor = preference.edit()
        editor.putString(key, value)
        editor.commit()
    }

    override fun getString(key: String, defaultValue: String): String {
        // The elvis operator turns a null result into the default, which keeps the return type
        // non-null.
        return preference.getString(key, defaultValue) ?: defaultValue
    }

    override fun putInt(key: String, value: Int) {
        val editor = preference.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return preference.getInt(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        val editor = preference.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preference.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preference.getFloat(key, defaultValue)
    }

    override fun putFloat(key: String, value: Float) {
        val editor = preference.edit()
        editor.putFloat(key, value)
        editor.commit()
    }

    override fun putStringSet(key: String, values: Set<String>) {
        val editor = preference.edit()
        editor.putStringSet(key, values)
        editor.commit()
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return preference.getStringSet(key, defaultValue) ?: defaultValue
    }
}
