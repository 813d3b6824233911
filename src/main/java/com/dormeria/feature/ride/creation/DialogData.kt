/*
 * Describes a dialog as plain data, either a title and message or a layout resource, with optional
 * buttons and a dismiss event typed by Event.
 */
package com.dormeria.feature.ride.creation

import com.dormeria.textref.TextRef

internal sealed class DialogData<Event> {

    abstract val positiveButton: Button<Event>?
    abstract val negativeButton: Button<Event>?
    abstract val dismissEvent: Event?

    data class Basic<Event>(
        val title: TextRef? = null,
        val message: TextRef? = null,
        override val positiveButton: Button<Event>? = null,
        override val negativeButton: Button<Event>? = null,
        override val dismissEvent: Event? = null,
    ) : DialogData<Event>()

    data class CustomView<Event>(
        val layout: Int,
        override val positiveButton: Button<Event>? = null,
        override val negativeButton: Button<Event>? = null,
        override val dismissEvent: Event? = null,
    ) : DialogData<Event>()

    /**
     * Declared out so that a Button whose event is a narrower type can stand where a Button<Event>
     * is expected.
     */
    data class Button<out Event>(
        val text: TextRef,
        val clickEvent: Event? = null,
    )
}
