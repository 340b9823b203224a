/*
 * Property delegate for UserSessionStorage properties that keeps each value as user data on the
 * stored account in AccountManager. Reads and writes go through private extension helpers that
 * call findStoredAccount each time before calling getUserData or setUserData. Booleans and Ints
 * are stored as text and Strings as they are. Every other class, Float and Long included, goes
 * through the Gson JSON path.
 */
package tr.com.sysabex.data

import com.google.gson.Gson
import kotlin.reflect.KProperty
import unnamed.KoinComponent
import unnamed.inject
import unnamed.Logger

open class UserDataDelegate<TValue : Any>(
    private val name: String,
    private val defValue: Any?,
    private val clazz: Class<TValue>,
) : KoinComponent {
    private val gson by inject<Gson>()

    /**
     * With no stored account, this logs an error and returns null, so every getter falls back to
     * its default.
     */
    private fun UserSessionStorage.readUserData(key: String): String? {
        val currentAccount = findStoredAccount()

        return if (currentAccount == null) {
            Logger.logError("currentAccount == null")
            null
        } else {
            accountManager.getUserData(currentAccount, key)
        }
    }

    private fun UserSessionStorage.readUserDataOrDefault(key: String, default: String?): String? {
        return readUserData(key) ?: default
    }

    private fun UserSessionStorage.readBoolean(key: String, default: Boolean): Boolean {
        val value = readUserData(key)
        // toBoolean is true only for the text true, ignoring case, so any other stored text reads
        // as false. The default is used only when no value is found.
        return value?.toBoolean() ?: default
    }

    private fun UserSessionStorage.readIntOrDefault(key: String, default: Int): Int {
        return readInteger(key) ?: default
    }

    private fun UserSessionStorage.readInteger(key: String): Int? {
        val value = readUserData(key)
        // toInt throws NumberFormatException when the stored text isn't a whole number, for
        // example 3.5.
        return value?.toInt()
    }

    private fun UserSessionStorage.writeInt(key: String, data: Int) {
        writeUserData(key, data.toString())
    }

    /**
     * The account is looked up again on each write, so the value goes to whichever account is
     * stored at that moment.
     */
    private fun UserSessionStorage.writeUserData(key: String, data: String?) {
        accountManager.setUserData(findStoredAccount(), key, data)
    }

    private fun UserSessionStorage.writeBoolean(key: String, data: Boolean) {
        writeUserData(key, data.toString())
    }

    /**
     * defValue must be non-null and match clazz in the Boolean and Int branches, because it is
     * cast directly.
     */
    operator fun <T> getValue(thisRef: UserSessionStorage, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return when {
            clazz == Boolean::class.java || clazz == java.lang.Boolean::class.java ->
                thisRef.readBoolean(name, defValue as Boolean)

            clazz == Int::class.java || clazz == Integer::class.java ->
                thisRef.readIntOrDefault(name, defValue as Int)

            clazz == String::class.java ->
                thisRef.readUserDataOrDefault(name, defValue as? String)

            else -> {
                // No stored value, or JSON that parses to null, gives defValue.
                val value = thisRef.readUserDataOrDefault(name, null)
                if (value == null) defValue else gson.fromJson(value, clazz) ?: defValue
            }
        } as T
    }

    /**
     * Boolean and Int values must be non-null here. In the String branch, a value that isn't a
     * String is written as null.
     */
    operator fun setValue(thisRef: UserSessionStorage, property: KProperty<*>, value: Any?) {
        with(thisRef) {
            when {
                clazz == Boolean::class.java || clazz == java.lang.Boolean::class.java ->
                    writeBoolean(name, value as Boolean)

                clazz == Int::class.java || clazz == Integer::class.java ->
                    writeInt(name, value as Int)

                clazz == String::class.java ->
                    writeUserData(name, value as? String)

                else -> {
                    writeUserData(name, gson.toJson(value))
                }
            }
        }
    }

    companion object
}
