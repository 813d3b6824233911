package com.dormeria.lib.product.picker

import androidx.annotation.ColorRes

/** The selected product is shown in the primary colour, the others on the surface. */
@ColorRes
internal fun ProductItem.getNameColorRes(): Int = if (selected) R.color.onPrimary else R.color.onSurface

@ColorRes
internal fun ProductItem.getDescriptionColorRes(): Int = if (selected) R.color.onPrimary else R.color.onSurfaceWeak

@ColorRes
internal fun ProductItem.getBackgroundColorRes(): Int = if (selected) R.color.primary else R.color.surface
