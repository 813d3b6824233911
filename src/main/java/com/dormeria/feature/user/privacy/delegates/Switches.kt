package com.dormeria.feature.user.privacy.delegates

import com.dormeria.feature.user.privacy.model.Signal
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.feature.user.privacy.model.types.SwitchData
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.messageText
import de.halfbit.knot.Effect
import io.reactivex.Completable
import io.reactivex.Single

/** The switch while its change is sent; a hidden switch stays hidden. */
internal fun SwitchData?.sending(enabled: Boolean): SwitchData? = this?.let { SwitchData(enabled, progressVisible = true) }

/**
 * The switch once the backend answered, showing the value the backend has; a failure also shows
 * its message.
 */
internal fun State.answered(error: TextRef?): Effect<State, Any> = Effect.WithAction(this, error?.let { Signal.ShowError(it) })

internal fun SwitchData?.answered(enabled: Boolean): SwitchData? = this?.let { SwitchData(enabled, progressVisible = false) }

/** The answer to a switch change: the new value, or on failure the old one and why. */
internal fun <C : Any> Completable.answer(enabled: Boolean, answered: (Boolean, TextRef?) -> C): Single<C> =
    toSingle { answered(enabled, null) }.onErrorReturn { answered(!enabled, it.messageText()) }
