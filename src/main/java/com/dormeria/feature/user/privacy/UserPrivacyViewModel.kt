package com.dormeria.feature.user.privacy

import com.dormeria.feature.user.privacy.model.types.DialogData
import com.dormeria.feature.user.privacy.model.types.Event
import com.dormeria.feature.user.privacy.model.types.SwitchData
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The privacy settings: analytics tracking, newsletter and receipts by e-mail, marketing
 * notifications and the privacy policy. An Absent switch is hidden.
 */
internal abstract class UserPrivacyViewModel : AutoDisposingViewModel() {
    // Output
    abstract val privacyPolicyUrl: Observable<Optional<String>>
    abstract val receipt: Observable<Optional<SwitchData>>
    abstract val newsletter: Observable<Optional<SwitchData>>
    abstract val subscriptionsContentVisible: Observable<Boolean>
    abstract val marketing: Observable<Optional<SwitchData>>

    /** Marketing is on but the system does not let the app notify. */
    abstract val marketingNotificationsDisabledInfoVisible: Observable<Boolean>
    abstract val tracking: Observable<Optional<SwitchData>>
    abstract val actionNavigateBack: Observable<Unit>
    abstract val actionShowDialog: Observable<DialogData>
    abstract val actionShowError: Observable<TextRef>

    // Input
    abstract fun onReceiptCheckedChange(isChecked: Boolean)
    abstract fun onNewsletterCheckedChange(isChecked: Boolean)
    abstract fun onMarketingCheckedChange(isChecked: Boolean)
    abstract fun onTrackingCheckedChange(isChecked: Boolean)
    abstract fun onEvent(event: Event)
}
