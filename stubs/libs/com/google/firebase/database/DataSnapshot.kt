// Stand-in for Firebase Realtime Database (com.google.firebase.database): the value at a location, read into classes.
package com.google.firebase.database

import java.lang.reflect.Modifier

class DataSnapshot internal constructor(private val value: Any?) {
    /**
     * Reads the value as [valueType]: strings, numbers and booleans directly; a class from a map,
     * through its no-argument constructor and its fields, each under its [PropertyName] or its own
     * name. Null when there is no value here.
     */
    fun <T> getValue(valueType: Class<T>): T? = value?.let { convert(it, valueType) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(value: Any, type: Class<T>): T {
        val boxed = (type as Class<Any>).kotlin.javaObjectType
        if (boxed.isInstance(value)) return value as T
        if (value is Number) {
            when (boxed) {
                java.lang.Long::class.java -> return value.toLong() as T
                java.lang.Integer::class.java -> return value.toInt() as T
                java.lang.Double::class.java -> return value.toDouble() as T
                java.lang.Float::class.java -> return value.toFloat() as T
            }
        }
        if (value !is Map<*, *>) throw DatabaseException("Can't convert ${value.javaClass.name} to ${type.name}")
        val instance = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .forEach { field ->
                val key = field.getAnnotation(PropertyName::class.java)?.value ?: field.name
                if (value.containsKey(key)) {
                    field.isAccessible = true
                    field.set(instance, value[key]?.let { convert(it, field.type) })
                }
            }
        return instance
    }
}
