package com.dormeria.feature.user.privacy.model

import com.dormeria.feature.user.privacy.model.types.DialogData
import com.dormeria.textref.TextRef

/**
 * One-off outputs of the privacy screen; the delegates emit them as actions.
 */
sealed class Signal {
    object NavigateBack : Signal()
    data class ShowDialog(val dialogData: DialogData) : Signal()
    data class ShowError(val message: TextRef) : Signal()
}
