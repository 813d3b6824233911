/*
 * Wires the privacy screen. The component depends on the base and marketing components, and its
 * two modules bind the view model, the delegates and the actions those delegates ask for. Each of
 * the seven delegates is added with @IntoSet to one multibound Set<PrimeRegistrar<State>>, so
 * anything that injects that set receives all of them. UserPrivacyViewModelFactory builds a whole
 * new component on every create and returns that component's view model.
 */
package com.dormeria.feature.user.privacy.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.feature.user.privacy.DefaultUserPrivacyViewModel
import com.dormeria.feature.user.privacy.UserPrivacyViewModel
import com.dormeria.feature.user.privacy.actions.AndroidIokiNotificationManager
import com.dormeria.feature.user.privacy.actions.AndroidNotificationEnabledAction
import com.dormeria.feature.user.privacy.actions.DefaultGetPrivacyDataAction
import com.dormeria.feature.user.privacy.actions.DefaultSetUserNewsletterAction
import com.dormeria.feature.user.privacy.actions.DefaultSetUserReceiptAction
import com.dormeria.feature.user.privacy.actions.DefaultSetUserTrackingAction
import com.dormeria.feature.user.privacy.actions.GetPrivacyDataAction
import com.dormeria.feature.user.privacy.actions.IokiNotificationManager
import com.dormeria.feature.user.privacy.actions.NotificationEnabledAction
import com.dormeria.feature.user.privacy.actions.SetUserNewsletterAction
import com.dormeria.feature.user.privacy.actions.SetUserReceiptAction
import com.dormeria.feature.user.privacy.actions.SetUserTrackingAction
import com.dormeria.feature.user.privacy.delegates.MarketingDelegate
import com.dormeria.feature.user.privacy.delegates.NavigationDelegate
import com.dormeria.feature.user.privacy.delegates.NewsletterDelegate
import com.dormeria.feature.user.privacy.delegates.ObservePrivacyDataDelegate
import com.dormeria.feature.user.privacy.delegates.ReceiptDelegate
import com.dormeria.feature.user.privacy.delegates.SendSignalDelegate
import com.dormeria.feature.user.privacy.delegates.TrackingDelegate
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.marketing.MarketingComponent
import dagger.Binds
import dagger.Component
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * The privacy view model with its seven delegates, each a prime of one composite knot.
 */
@Component(
    dependencies = [BaseComponent::class, MarketingComponent::class],
    modules = [CommonsModule::class, UserPrivacyViewModelModule::class],
)
/**
 * The only entry point; everything else reaches the caller through the view model it returns.
 */
internal interface UserPrivacyViewModelComponent {
    fun viewModel(): UserPrivacyViewModel
}

/**
 * Binds the view model, the delegates (the knot's primes, in the order they register) and their
 * actions to the classes the component builds.
 */
@Module
internal abstract class UserPrivacyViewModelModule {
    @Binds
    abstract fun viewModel(impl: DefaultUserPrivacyViewModel): UserPrivacyViewModel

    @Binds
    @IntoSet
    abstract fun observePrivacyDataDelegate(delegate: ObservePrivacyDataDelegate): PrimeRegistrar<State>

    @Binds
    @IntoSet
    abstract fun marketingDelegate(delegate: MarketingDelegate): PrimeRegistrar<State>

    @Binds
    @IntoSet
    abstract fun newsletterDelegate(delegate: NewsletterDelegate): PrimeRegistrar<State>

    @Binds
    @IntoSet
    abstract fun receiptDelegate(delegate: ReceiptDelegate): PrimeRegistrar<State>

    /**
     * SendSignalDelegate is the one that pushes the Signal actions of every other delegate into
     * the shared subject; without this binding those signals go nowhere.
     */
    @Binds
    @IntoSet
    abstract fun sendSignalDelegate(delegate: SendSignalDelegate): PrimeRegistrar<State>

    @Binds
    @IntoSet
    abstract fun trackingDelegate(delegate: TrackingDelegate): PrimeRegistrar<State>

    @Binds
    @IntoSet
    abstract fun navigationDelegate(delegate: NavigationDelegate): PrimeRegistrar<State>

    /**
     * These bindings satisfy the constructor parameters of the delegates and of the actions
     * themselves; GetPrivacyDataAction, for example, needs NotificationEnabledAction, which in
     * turn needs IokiNotificationManager.
     */
    @Binds
    abstract fun getPrivacyDataAction(impl: DefaultGetPrivacyDataAction): GetPrivacyDataAction

    @Binds
    abstract fun notificationEnabledAction(impl: AndroidNotificationEnabledAction): NotificationEnabledAction

    @Binds
    abstract fun notificationManager(impl: AndroidIokiNotificationManager): IokiNotificationManager

    @Binds
    abstract fun setUserNewsletterAction(impl: DefaultSetUserNewsletterAction): SetUserNewsletterAction

    @Binds
    abstract fun setUserReceiptAction(impl: DefaultSetUserReceiptAction): SetUserReceiptAction

    @Binds
    abstract fun setUserTrackingAction(impl: DefaultSetUserTrackingAction): SetUserTrackingAction
}

/**
 * modelClass is ignored: the factory only ever yields the UserPrivacyViewModel.
 */
internal object UserPrivacyViewModelFactory : ViewModelProvider.Factory {
    /**
     * The builder is not given a CommonsModule, so Dagger creates a new one per build, and with it
     * a new signal subject. Two view models from this factory therefore never share signals. The
     * cast is unchecked and does nothing inside this function. A modelClass that
     * UserPrivacyViewModel does not fit fails only when the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerUserPrivacyViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .marketingComponent(MarketingComponent.instance)
            .build()
            .viewModel() as T
    }
}
