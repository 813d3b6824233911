package com.dormeria.utils

/**
 * use for text that are always intended to be left to right, regardless of the language.
 */
fun String.forceLeftToRight(): String {
    // Wraps the text in LEFT-TO-RIGHT OVERRIDE (U+202D) and POP DIRECTIONAL FORMATTING (U+202C).
    return "\u202D$this\u202C"
}
