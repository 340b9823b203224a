/*
 * Property delegate that keeps one value under a fixed key in SharedPreferences and picks the
 * typed getter and putter by comparing clazz. Boolean, Int, Float, Long and String, in primitive
 * or boxed form, use the matching native calls. Any other class is stored as a JSON string through
 * the injected Gson. Each write opens its own editor and ends with commit or apply, depending on
 * shouldCommit.
 */
package tr.com.sysabex.data

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.reflect.KProperty
import unnamed.KoinComponent
import unnamed.inject

open class PreferencesDelegate<TValue : Any>(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defValue: Any?,
    private val clazz: Class<TValue>,
    private val shouldCommit: Boolean,
) : KoinComponent {
    /**
     * Only the JSON branches of getValue and setValue use this.
     */
    private val gson by inject<Gson>()

    /**
     * defValue must match clazz, because the primitive branches cast it without a null check. The
     * result is cast unchecked to T, so the declared property type must agree with clazz.
     */
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            clazz == Boolean::class.java || clazz == java.lang.Boolean::class.java ->
                preferences.getBoolean(name, defValue as Boolean)

            clazz == Int::class.java || clazz == Integer::class.java ->
                preferences.getInt(name, defValue as Int)

            clazz == Float::class.java || clazz == java.lang.Float::class.java ->
                preferences.getFloat(name, defValue as Float)

            clazz == Long::class.java || clazz == Long::class.javaObjectType ->
                preferences.getLong(name, defValue as Long)

            clazz == String::class.java ->
                preferences.getString(name, defValue as? String)

            else -> {
                // A missing key gives defValue, and so does stored text that Gson parses to null,
                // such as null itself.
                val value = preferences.getString(name, null)
                if (value == null) defValue else gson.fromJson(value, clazz) ?: defValue
            }
        } as T
    }

    /**
     * value must be non-null for the four primitive branches. In the String branch, a value that
     * isn't a String is put as null.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val editor = preferences.edit()
        with(editor) {
            when {
                clazz == Boolean::class.java || clazz == java.lang.Boolean::class.java ->
                    putBoolean(name, value as Boolean)

                clazz == Int::class.java || clazz == Integer::class.java ->
                    putInt(name, value as Int)

                clazz == Float::class.java || clazz == java.lang.Float::class.java ->
                    putFloat(name, value as Float)

                clazz == Long::class.java || clazz == Long::class.javaObjectType ->
                    putLong(name, value as Long)

                clazz == String::class.java ->
                    putString(name, value as? String)

                else -> {
                    putString(name, gson.toJson(value))
                }
            }
        }
        // commit writes synchronously, and its result is not used, while apply queues the write
        // and returns at once.
        if (shouldCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    companion object
}
