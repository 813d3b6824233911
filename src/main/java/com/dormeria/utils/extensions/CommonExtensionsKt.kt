package com.dormeria.utils.extensions

import android.content.res.Resources
import android.util.TypedValue

import kotlin.math.roundToInt

/**
 * Returns null when any argument is null. Because block returns a non-null R, a null result always
 * means a missing input.
 */
inline fun <T1 : Any, T2 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
    p1: T1?,
    p2: T2?,
    p3: T3?,
    block: (T1, T2, T3) -> R
): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

@Deprecated(
    message = "This has a confusing name. It's not clear which side of the conversion is in dp",
    replaceWith = ReplaceWith("dpInPx")
)
val Number.dpf: Float
    get() = dpInPx

@Deprecated(
    message = "This has a confusing name. It's not clear which side of the conversion is in dp",
    replaceWith = ReplaceWith("dpInPxi")
)
val Number.dpi: Int get() = dpInPxi

/** Returns the number of pixels corresponding to this number of density independent pixels */
val Number.dpInPx: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

/** Returns the number of pixels corresponding to this number of density independent pixels */
val Number.dpInPxi: Int get() = dpInPx.roundToInt()
