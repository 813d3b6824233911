/*
 * Carries a TextRef message for failures loading available personal discount types.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.textref.TextRef

class AvailablePaymentsTypeException(val texRef: TextRef) : Exception()
