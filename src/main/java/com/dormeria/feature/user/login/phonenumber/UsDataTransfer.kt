package com.dormeria.feature.user.login.phonenumber

/**
 * The user's consent to the processing of their data in the USA, asked before the phone number is
 * sent where the app is configured to ask (R.bool.us_data_transfer_enabled).
 */
internal enum class UsDataTransfer {
    APPROVED,
    NOT_ASKED,
}
