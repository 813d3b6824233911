/*
 * Merges the marketing inbox stream with two local flags into one ViewState: whether an opt-in is
 * in flight and whether the slide demonstration has run. The state starts as Loading and is shared
 * eagerly in viewModelScope. Deletion and the demonstration record call their actions at once. The
 * opt-in runs in a coroutine and reports failures through errors. Message times are formatted for
 * the device time zone each time the inbox emits.
 */
package com.dormeria.feature.messagecenter

import androidx.lifecycle.viewModelScope
import com.dormeria.api.service.ApiErrorException
import com.dormeria.feature.messagecenter.actions.RegisterDemonstratedSlideMessageAction
import com.dormeria.feature.messagecenter.actions.ShouldDemonstrateSlideMessageAction
import com.dormeria.lib.logger.logWarn
import com.dormeria.marketing.Message
import com.dormeria.marketing.action.DeleteMarketingMessagesAction
import com.dormeria.marketing.action.SetMarketingForUserAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction.Inbox
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.utils.datetime.TimeProvider
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The message centre inbox: the user's marketing messages, newest first, or the offer to opt in.
 */
class MessageCenterViewModel @Inject constructor(
    streamMarketingMessagesAction: StreamMarketingMessagesAction,
    shouldDemonstrateSlideMessageAction: ShouldDemonstrateSlideMessageAction,
    private val registerDemonstratedSlideMessageAction: RegisterDemonstratedSlideMessageAction,
    private val deleteMarketingMessagesAction: DeleteMarketingMessagesAction,
    private val setMarketingForUserAction: SetMarketingForUserAction,
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
) : AutoDisposingViewModel() {

    sealed class ViewState {
        object Loading : ViewState()

        /** No user, or marketing is not offered. */
        object Unavailable : ViewState()

        /** [optingIn] while the opt-in is on its way to the backend. */
        data class OptedOut(val optingIn: Boolean) : ViewState()

        /** [demonstrateSlide]: the first message peeks aside once, to show that it can be slid away. */
        data class Messages(val messages: List<MessageItem>, val demonstrateSlide: Boolean) : ViewState()
    }

    data class MessageItem(val id: String, val title: String, val sent: String, val isRead: Boolean)

    private val optingIn = MutableStateFlow(false)
    /**
     * Read once at construction and negated, so true means already demonstrated; the stored value
     * is not read again while this view model lives.
     */
    private val slideDemonstrated = MutableStateFlow(!shouldDemonstrateSlideMessageAction())

    /**
     * combine waits for all three sources, and the two flags have values at once, so Loading lasts
     * until the inbox's first value. Eagerly starts collecting at construction, with or without a
     * collector. With 3 messages and no demonstration yet, demonstrateSlide is true. With 0
     * messages it is false, since the peek runs on the first row.
     */
    val viewState: StateFlow<ViewState> =
        combine(streamMarketingMessagesAction(), optingIn, slideDemonstrated) { inbox, optingIn, slideDemonstrated ->
            when (inbox) {
                Inbox.Disabled -> ViewState.Unavailable
                Inbox.Enabled.OptedOut -> ViewState.OptedOut(optingIn)
                is Inbox.Enabled.OptedIn -> ViewState.Messages(
                    messages = inbox.messages.sortedByDescending { it.sent }.map { it.toItem() },
                    demonstrateSlide = !slideDemonstrated && inbox.messages.isNotEmpty(),
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ViewState.Loading)

    /**
     * The unbounded buffer keeps emit from suspending on a slow collector. An error emitted while
     * nothing collects is dropped, because there is no replay.
     */
    private val mutableErrors = MutableSharedFlow<TextRef>(extraBufferCapacity = Int.MAX_VALUE)
    val errors: Flow<TextRef> = mutableErrors

    /**
     * Formats the sent time in the DAY_SHORT_TIME style for the device time zone, and keeps it as
     * a plain String for the UI.
     */
    private fun Message.toItem() = MessageItem(
        id = id,
        title = title,
        sent = timeFormatter.format(sent, timeProvider.deviceTimezone, TimeFormatter.Style.DAY_SHORT_TIME).toString(),
        isRead = isRead,
    )

    /**
     * Wraps the one id in a set and returns whatever the delete action returns.
     */
    fun onMessageDeleted(messageId: String) = deleteMarketingMessagesAction(setOf(messageId))

    /**
     * Records the demonstration before clearing the local flag. Without the local flag the row
     * would keep peeking, because the stored value was read only at construction.
     */
    fun onSlideDemonstrated() {
        registerDemonstratedSlideMessageAction()
        slideDemonstrated.value = true
    }

    /** The inbox follows once the backend has the opt-in and marketing is set up. */
    fun onEnableMarketingClicked() {
        // Set before the launch so the next state is OptedOut(true) at once, and a second tap is
        // not taken while the request runs.
        optingIn.value = true
        viewModelScope.launch {
            try {
                setMarketingForUserAction(true).await()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that closing the view model stops the coroutine and
                // is not shown as an error.
                throw e
            } catch (e: Exception) {
                logWarn(e)
                // Shows the exception's own user-facing message when it is an ApiErrorException
                // that has one, and the generic error otherwise.
                mutableErrors.emit((e as? ApiErrorException)?.userFacingMessage ?: TextRef.stringRes(R.string.common_error_generic))
            }
            // Reached after success or a handled failure, so a failed attempt can be retried; it
            // is not reached on cancellation.
            optingIn.value = false
        }
    }
}
