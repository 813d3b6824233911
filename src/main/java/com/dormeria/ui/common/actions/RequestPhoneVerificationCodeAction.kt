package com.dormeria.ui.common.actions

import com.dormeria.textref.TextRef
import io.reactivex.Single

/**
 * Has the backend send an SMS code to the phone number the user typed. The Single does not fail.
 */
interface RequestPhoneVerificationCodeAction {
    /** [usDataTransferApproved]: true when the user approved the data transfer to the USA, null when not asked. */
    operator fun invoke(phoneNumber: String, usDataTransferApproved: Boolean? = null): Single<Result>

    sealed class Result {
        /** The code is on its way to [phoneNumber], the number in international form. */
        data class Success(val phoneNumber: String) : Result()

        /** The input is no valid phone number; nothing was sent. */
        object InvalidNumber : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class Failure(val message: TextRef?) : Result()
    }
}
