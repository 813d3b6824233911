package com.dormeria.api.models

/** Which of the user's rides a page lists. */
enum class ApiRideFilterType { ACTIVE, PAST, FAILED_PAYMENTS }
