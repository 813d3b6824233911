package com.dormeria.utils.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a fragment property in its arguments under the property's name, so it survives
 * recreation. The value must be a type a Bundle can hold. Reading before a value was set throws.
 */
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return thisRef.requireArguments().readArgument(property.name) as? T
            ?: throw IllegalStateException("Argument ${property.name} is not set")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) =
        thisRef.writeArgument(property.name, value)
}

/**
 * Like FragmentArgumentDelegate, but absent arguments read as null.
 */
class FragmentNullableArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        @Suppress("UNCHECKED_CAST")
        return thisRef.arguments?.readArgument(property.name) as T?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) =
        thisRef.writeArgument(property.name, value)
}

@Suppress("DEPRECATION")
private fun Bundle.readArgument(key: String): Any? = get(key)

private fun Fragment.writeArgument(key: String, value: Any?) {
    val arguments = arguments ?: Bundle().also { arguments = it }
    arguments.putAll(bundleOf(key to value))
}
