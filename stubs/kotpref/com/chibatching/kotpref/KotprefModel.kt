// Stand-in for Kotpref (com.chibatching.kotpref): a model whose delegated properties really live in the
// SharedPreferences named after the model class (key = property name); objects are kept as JSON (Gson).
package com.chibatching.kotpref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class KotprefModel {

    open val kotprefName: String = javaClass.simpleName

    // Looked up on each use: the application (and its preferences) may be a new one, as in each Robolectric test.
    val preferences: SharedPreferences
        get() = Kotpref.context.getSharedPreferences(kotprefName, Context.MODE_PRIVATE)

    fun intPref(default: Int = 0): ReadWriteProperty<KotprefModel, Int> =
        pref({ p, k -> p.getInt(k, default) }, { e, k, v -> e.putInt(k, v) })

    fun longPref(default: Long = 0L): ReadWriteProperty<KotprefModel, Long> =
        pref({ p, k -> p.getLong(k, default) }, { e, k, v -> e.putLong(k, v) })

    fun booleanPref(default: Boolean = false): ReadWriteProperty<KotprefModel, Boolean> =
        pref({ p, k -> p.getBoolean(k, default) }, { e, k, v -> e.putBoolean(k, v) })

    fun stringPref(default: String = ""): ReadWriteProperty<KotprefModel, String> =
        pref({ p, k -> p.getString(k, default) ?: default }, { e, k, v -> e.putString(k, v) })

    fun nullableStringPref(default: String? = null): ReadWriteProperty<KotprefModel, String?> =
        pref({ p, k -> p.getString(k, default) }, { e, k, v -> e.putString(k, v) })

    // An object of type T (or null) stored as its JSON, e.g. `var loginUser by gsonNullablePref<LoginData>()`.
    inline fun <reified T : Any> gsonNullablePref(): ReadWriteProperty<KotprefModel, T?> =
        gsonNullablePref(T::class.java)

    fun <T : Any> gsonNullablePref(type: Type): ReadWriteProperty<KotprefModel, T?> =
        pref({ p, k -> p.getString(k, null)?.let { Gson().fromJson<T>(it, type) } },
            { e, k, v -> e.putString(k, v?.let { Gson().toJson(it) }) })

    private fun <T> pref(
        read: (SharedPreferences, String) -> T,
        write: (SharedPreferences.Editor, String, T) -> Unit
    ): ReadWriteProperty<KotprefModel, T> = object : ReadWriteProperty<KotprefModel, T> {
        override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T = read(preferences, property.name)

        override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T) {
            val editor = preferences.edit()
            write(editor, property.name, value)
            editor.apply()
        }
    }
}
