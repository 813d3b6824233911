/*
 * Passenger kinds; unknown server values parse as UNSUPPORTED.
 */
package com.dormeria.api.models

import com.serjltt.moshi.adapters.FallbackEnum

@FallbackEnum(name = "UNSUPPORTED")
enum class ApiPassengerType { ADULT, CHILD, INFANT, UNSUPPORTED }
