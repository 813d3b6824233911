/*
 * Shows the user's privacy settings screen by watching the view model's state for the privacy
 * policy link, the receipt, newsletter, marketing and tracking switches and the section visibility
 * flags, and by reacting to its one-shot actions to go back, show a dialog or show an error.
 * onViewCreated applies window insets, subscribes to the view model and then attaches the switch
 * listeners, so toggles flow back through the view model's change handlers. Dialog buttons send
 * their optional event back through onEvent. Two helpers build the note texts, with the trailing
 * phrase in a secondary color.
 */
package com.dormeria.feature.user.privacy

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.feature.user.privacy.dagger.UserPrivacyViewModelFactory
import com.dormeria.feature.user.privacy.databinding.FragmentUserPrivacyBinding
import com.dormeria.feature.user.privacy.model.types.DialogData
import com.dormeria.feature.user.privacy.model.types.SwitchData
import com.dormeria.feature.user.privacy.widgets.SettingsSwitchView
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.applyAccessibilityHeadingTo
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.dpi
import com.dormeria.utils.extensions.openUrl
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.extensions.visibleOrInvisible
import com.dormeria.utils.setAccessibilityRole

class UserPrivacyFragment : IokiFragment<FragmentUserPrivacyBinding>() {

    override val viewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentUserPrivacyBinding = FragmentUserPrivacyBinding::inflate

    /**
     * The title is set again each time the toolbar is read, so it always matches the current
     * string resource.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.privacy_settings)
        }

    /**
     * Created lazily through the factory object and scoped to this fragment, so it survives
     * configuration changes but not leaving the screen.
     */
    private val viewModel by viewModels<UserPrivacyViewModel> { UserPrivacyViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar absorbs the top inset and the bottom spacer the bottom inset; nothing is
        // applied until build() runs.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.bottomSpacer) { Edge.Bottom }
            build()
        }
        // Observers are bound before the switch listeners are attached in bindViews.
        bindViewModel(viewModel)
        bindViews(viewModel)
    }

    /**
     * The four section titles are marked as headings, and the two note texts are announced as
     * links because tapping them opens something.
     */
    override fun onSetupAccessibility() {
        with(binding) {
            applyAccessibilityHeadingTo(
                marketingSectionContainer.marketingSection,
                privacyPolicySectionContainer.privacyPolicySection,
                subscriptionsSectionContainer.receiptsSection,
                trackingSectionContainer.trackingSection,
            )

            privacyPolicySectionContainer.privacyPolicyNote.setAccessibilityRole(
                R.string.accessibility_role_link,
            )

            marketingSectionContainer.marketingNotificationsDisabled.setAccessibilityRole(
                R.string.accessibility_role_link,
            )
        }
    }

    private fun bindViewModel(viewModel: UserPrivacyViewModel) {
        // Each bound value is destructured to its first component, which may be null and then
        // hides the target view.
        bind(viewModel.privacyPolicyUrl) { (privacyPolicyUrl) ->
            with(binding.privacyPolicySectionContainer.privacyPolicyNote) {
                // Invisible rather than gone keeps the note's space in the layout while no URL is
                // known.
                visibleOrInvisible(privacyPolicyUrl != null)
                if (privacyPolicyUrl != null) {
                    setPrivacyPolicyUrl(privacyPolicyUrl)
                }
            }
        }
        // When data is null the switch is hidden without being updated, so it keeps its last
        // checked and progress state until data arrives again.
        bind(viewModel.receipt) { (data) ->
            binding.subscriptionsSectionContainer.receiptSwitch.apply {
                visible(data != null)
                data?.let { setSwitchData(it) }
            }
        }
        bind(viewModel.newsletter) { (data) ->
            binding.subscriptionsSectionContainer.newsletterSwitch.apply {
                visible(data != null)
                data?.let { setSwitchData(it) }
            }
        }
        bind(viewModel.subscriptionsContentVisible) { visible ->
            binding.subscriptionsSectionContainer.root.visible(visible)
        }
        // A null value hides the whole marketing section, not just the switch.
        bind(viewModel.marketing) { (data) ->
            binding.marketingSectionContainer.root.visible(data != null)
            data?.let { binding.marketingSectionContainer.marketingSwitch.setSwitchData(it) }
        }
        bind(viewModel.marketingNotificationsDisabledInfoVisible) { visible ->
            binding.marketingSectionContainer.marketingNotificationsDisabled.visible(visible)
            // The text is rebuilt on every emission, including when the info is being hidden.
            setMarketingNotificationsDisabledText()
            // The info text below the switch provides the spacing when shown
            binding.marketingSectionContainer.marketingSwitch.updatePadding(
                bottom = if (visible) 0 else 16.dpi,
            )
        }
        bind(viewModel.tracking) { (data) ->
            binding.trackingSectionContainer.root.visible(data != null)
            data?.let { binding.trackingSectionContainer.trackingSwitch.setSwitchData(it) }
        }
        bind(viewModel.actionNavigateBack) { navigateBack() }
        // All texts are resolved against the current context when the dialog is built, and a
        // button with no event gets no listener.
        bind(viewModel.actionShowDialog) { dialogData ->
            val context = requireContext()
            MaterialAlertDialogBuilder(context)
                .setTitle(dialogData.title.resolve(context))
                .setMessage(dialogData.message.resolve(context))
                .setPositiveButton(
                    dialogData.positiveButton.title.resolve(context),
                    createClickListener(dialogData.positiveButton),
                )
                .setNegativeButton(
                    dialogData.negativeButton.title.resolve(context),
                    createClickListener(dialogData.negativeButton),
                )
                .show()
        }
        bind(viewModel.actionShowError) {
            showSnackbar(it)
        }
    }

    /**
     * Returns null when the button has no event, so the dialog still shows the button and simply
     * dismisses on tap without notifying the view model.
     */
    private fun createClickListener(button: DialogData.Button): DialogInterface.OnClickListener? {
        return if (button.event == null) {
            null
        } else {
            DialogInterface.OnClickListener { _, _ ->
                viewModel.onEvent(button.event)
            }
        }
    }

    /**
     * Each switch forwards its checked changes to the matching view model handler by method
     * reference.
     */
    private fun bindViews(viewModel: UserPrivacyViewModel) {
        with(binding) {
            subscriptionsSectionContainer.receiptSwitch.setOnCheckedChangeListener(
                viewModel::onReceiptCheckedChange,
            )
            subscriptionsSectionContainer.newsletterSwitch.setOnCheckedChangeListener(
                viewModel::onNewsletterCheckedChange,
            )
            marketingSectionContainer.marketingSwitch.setOnCheckedChangeListener(
                viewModel::onMarketingCheckedChange,
            )
            trackingSectionContainer.trackingSwitch.setOnCheckedChangeListener(
                viewModel::onTrackingCheckedChange,
            )
        }
    }

    private fun navigateBack() {
        navigator.navigateBack()
    }

    /**
     * Copies both the checked state and the progress indicator visibility from the emitted data
     * onto the switch.
     */
    private fun SettingsSwitchView.setSwitchData(switchData: SwitchData) {
        setChecked(switchData.enabled)
        setProgressVisible(switchData.progressVisible)
    }

    /**
     * Builds "note + space + policy + period". For note "Read our" and policy "privacy policy",
     * only the 14 characters of "privacy policy" get the secondary color. Because the span's end
     * is exclusive, the appended period stays uncolored.
     */
    private fun setPrivacyPolicyUrl(privacyPolicyUrl: String) {
        val noteText = resources.getString(R.string.privacy_policy_note)
        val privacyPolicyText = resources.getString(R.string.privacy_policy)
        val spanned = SpannableStringBuilder()
            .append(noteText + " ")
            .append(
                privacyPolicyText,
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.onBackgroundSecondary),
                ),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            .append(".")

        with(binding.privacyPolicySectionContainer.privacyPolicyNote) {
            text = spanned
            movementMethod = LinkMovementMethod.getInstance()
            // A tap anywhere on the note opens the URL captured when this method ran, so each new
            // URL emission replaces the listener.
            setOnClickListener {
                it.context.openUrl(privacyPolicyUrl)
            }
        }
    }

    /**
     * Same structure as the privacy note: first string, a space, the second string in the
     * secondary color, then a period left uncolored.
     */
    private fun setMarketingNotificationsDisabledText() {
        val partOne =
            resources.getString(R.string.privacy_discounts_promotions_notification_disabled)
        val partTwo =
            resources.getString(R.string.privacy_discounts_promotions_notification_phone_settings)
        val spanned = SpannableStringBuilder()
            .append(partOne + " ")
            .append(
                partTwo,
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.onBackgroundSecondary),
                ),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            .append(".")
        with(binding.marketingSectionContainer.marketingNotificationsDisabled) {
            text = spanned
            movementMethod = LinkMovementMethod.getInstance()
            // A new listener instance is set on every call, replacing the previous one.
            setOnClickListener(GoToAppNotificationsClickListener())
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the view model.
         */
        fun newInstance(): UserPrivacyFragment = UserPrivacyFragment()
    }
}
