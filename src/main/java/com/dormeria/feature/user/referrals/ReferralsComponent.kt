/*
 * Declares the Dagger graph for the referral feature, whose only entry points are the two view
 * model getters. Dagger builds their results from the listed binder modules, which supply the
 * actions and view models. Anything else those classes need must come from the BootstrapComponent
 * or BaseComponent passed in as dependencies.
 */
package com.dormeria.feature.user.referrals

import com.dormeria.BaseComponent
import com.dormeria.feature.user.referrals.actions.CanRedeemReferralCodeActionBinder
import com.dormeria.feature.user.referrals.actions.GetAppUrlActionBinder
import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataActionBinder
import com.dormeria.feature.user.referrals.actions.GetProductNameActionBinder
import com.dormeria.feature.user.referrals.actions.GetReferralDataActionBinder
import com.dormeria.feature.user.referrals.actions.RedeemReferralCodeActionBinder
import com.dormeria.feature.user.referrals.actions.ReferralsEnabledActionBinder
import com.dormeria.feature.user.referrals.actions.SetReferralPromptShownActionBinder
import com.dormeria.feature.user.referrals.prompt.ReferralsPromptViewModel
import com.dormeria.feature.user.referrals.prompt.ReferralsPromptViewModelBinder
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Component

/**
 * Dagger fails at compile time if a needed binding is found neither in these modules nor in the
 * two dependency components.
 */
@Component(
    dependencies = [BootstrapComponent::class, BaseComponent::class],
    modules = [
        // Actions
        CanRedeemReferralCodeActionBinder::class,
        GetAppUrlActionBinder::class,
        GetReferralDataActionBinder::class,
        RedeemReferralCodeActionBinder::class,
        GetUserProfileActionBinder::class,
        GetProductNameActionBinder::class,
        SetReferralPromptShownActionBinder::class,
        GetInitialReferralDataActionBinder::class,
        ReferralsEnabledActionBinder::class,
        // ViewModels
        ReferralsViewModelBinder::class,
        ReferralsPromptViewModelBinder::class,
        // Modules
        ReferralsPromptModule::class
    ]
)
interface ReferralsComponent {
    /**
     * Returns whatever ReferralsViewModel the modules bind; its injected actions must resolve
     * within this graph.
     */
    fun referralsViewModel(): ReferralsViewModel
    /**
     * Returns the prompt view model, bound together with the objects ReferralsPromptModule
     * provides.
     */
    fun referralsPromptViewModel(): ReferralsPromptViewModel
}
