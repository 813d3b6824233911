package com.dormeria.textref

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text that is resolved only when a Context is at hand: a plain string (optionally a format
 * string), a string resource or a plurals resource, each with format arguments. Arguments that are
 * TextRefs themselves are resolved first. Equal texts compare equal, so streams of TextRefs can use
 * distinctUntilChanged.
 *
 * Parcelable through the one CREATOR of this class, which every subtype inherits: each subtype
 * writes its kind first, then its fields.
 */
sealed class TextRef : Parcelable {

    abstract fun resolve(context: Context): String

    abstract val args: List<Any?>

    protected fun resolvedArgs(context: Context): Array<Any?> =
        args.map { if (it is TextRef) it.resolve(context) else it }.toTypedArray()

    /**
     * Without arguments the text is used as it is, so a "%" in it needs no escaping.
     */
    data class Plain(val text: String, override val args: List<Any?>) : TextRef() {
        override fun resolve(context: Context): String =
            if (args.isEmpty()) text else text.format(*resolvedArgs(context))
    }

    data class Resource(@get:StringRes val id: Int, override val args: List<Any?>) : TextRef() {
        override fun resolve(context: Context): String = context.getString(id, *resolvedArgs(context))
    }

    /**
     * The quantity picks the plural form only; it is a format argument only if also given in args.
     */
    data class Plurals(
        @get:PluralsRes val id: Int,
        val quantity: Int,
        override val args: List<Any?>,
    ) : TextRef() {
        override fun resolve(context: Context): String =
            context.resources.getQuantityString(id, quantity, *resolvedArgs(context))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        when (this) {
            is Plain -> {
                out.writeInt(KIND_PLAIN)
                out.writeString(text)
            }
            is Resource -> {
                out.writeInt(KIND_STRING_RES)
                out.writeInt(id)
            }
            is Plurals -> {
                out.writeInt(KIND_PLURALS_RES)
                out.writeInt(id)
                out.writeInt(quantity)
            }
        }
        // Arguments go through writeValue, so they must be types a Parcel can hold (strings,
        // numbers, Parcelables such as TextRef, Serializables).
        out.writeList(args)
    }

    companion object CREATOR : Parcelable.Creator<TextRef> {

        @JvmField
        val EMPTY: TextRef = string("")

        fun string(text: String, vararg args: Any?): TextRef = Plain(text, args.toList())

        fun stringRes(@StringRes id: Int, vararg args: Any?): TextRef = Resource(id, args.toList())

        fun pluralsRes(@PluralsRes id: Int, quantity: Int, vararg args: Any?): TextRef =
            Plurals(id, quantity, args.toList())

        /**
         * Lets a plain string be written as TextRef(text).
         */
        operator fun invoke(text: String): TextRef = string(text)

        private const val KIND_PLAIN = 0
        private const val KIND_STRING_RES = 1
        private const val KIND_PLURALS_RES = 2

        override fun createFromParcel(parcel: Parcel): TextRef {
            val kind = parcel.readInt()
            val text = if (kind == KIND_PLAIN) parcel.readString()!! else null
            val id = if (kind != KIND_PLAIN) parcel.readInt() else 0
            val quantity = if (kind == KIND_PLURALS_RES) parcel.readInt() else 0
            val args = ArrayList<Any?>()
            @Suppress("DEPRECATION")
            parcel.readList(args, TextRef::class.java.classLoader)
            return when (kind) {
                KIND_PLAIN -> Plain(text!!, args)
                KIND_STRING_RES -> Resource(id, args)
                else -> Plurals(id, quantity, args)
            }
        }

        override fun newArray(size: Int): Array<TextRef?> = arrayOfNulls(size)
    }
}
