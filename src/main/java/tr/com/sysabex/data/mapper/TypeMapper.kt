/*
 * Keeps one shared list of converters and routes each conversion to the converter whose source and
 * target classes exactly equal the requested pair. Converters must be registered through
 * registerConverters before any conversion, or getConverter throws UnsupportedOperationException
 * naming both classes.
 */
package tr.com.sysabex.data.mapper

import java.util.Collections

object TypeMapper {
    private val registeredConverters = Collections.synchronizedList(mutableListOf<Converter<Any, Any?>>())

    @JvmStatic
    fun <T : Any> convertTo(value: Any?, toClass: Class<T>): T {
        // The lookup uses the runtime class of value, so a subclass instance does not match a
        // converter registered for its parent, and a null value fails at the !! before any lookup.
        return getConverter(value!!.javaClass, toClass).convert(value) as T
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, V : Any> convertBetween(value: Any?, fromClass: Class<T>, toClass: Class<V>): V {
        // Unlike convertTo, the caller names fromClass here, so value may be null and is handed to
        // the converter unchanged.
        return (getConverter(fromClass, toClass) as Converter<Any?, Any?>).convert(value) as V
    }

    private fun isRegistered(converter: Converter<Any, Any?>): Boolean {
        return registeredConverters.firstOrNull { isSameConverterType(it, converter) } != null
    }

    private fun findConverter(clazzFrom: Class<out Any>?, clazzTo: Class<out Any>?): Converter<Any, Any?>? {
        return registeredConverters.firstOrNull { isSameType(it.fromClass, clazzFrom) && isSameType(it.toClass, clazzTo) }
    }

    private fun getConverter(clazzFrom: Class<out Any>?, clazzTo: Class<out Any>?): Converter<Any, Any?> {
        return findConverter(clazzFrom, clazzTo)
            ?: throw UnsupportedOperationException(String.format("Converter %s -> %s not registered", clazzFrom, clazzTo))
    }

    private fun isSameType(c: Class<*>?, c1: Class<*>?): Boolean {
        return c == c1
    }

    private fun isSameConverterType(converter: Converter<Any, Any?>, converter1: Converter<Any, Any?>): Boolean {
        return isSameType(converter.fromClass, converter1.fromClass) && isSameType(converter.toClass, converter1.toClass)
    }

    fun registerConverters(converters: List<Converter<Any, Any?>>) {
        converters.forEach {
            // A converter whose class pair is already present is skipped, so the first one
            // registered for a pair stays in use.
            if (!isRegistered(it)) {
                registeredConverters.add(it)
            }
        }
    }
}
