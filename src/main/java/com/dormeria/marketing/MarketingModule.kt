/*
 * Wires marketing into the app graph. The Airship adapter and the manager are singletons, and most
 * actions are thin wrappers around one adapter method or Airship's Firebase integration. The
 * manager's two listener singletons are both handed to the manager and contributed to the
 * lifecycle sets, so the manager's init writes its actions into the very objects the notifiers
 * call. The app-start listener depends on the manager, so building the app-start set constructs
 * the manager and registers those actions.
 */
package com.dormeria.marketing

import android.app.Application
import android.content.Context
import com.dormeria.api.service.IokiService
import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver
import com.dormeria.lib.marketing.R
import com.dormeria.lifecycle.AppStartListener
import com.dormeria.lifecycle.LoginListener
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.marketing.action.DefaultGetMarketingConfigurationAction
import com.dormeria.marketing.action.DefaultSetMarketingForUserAction
import com.dormeria.marketing.action.DefaultStreamMarketingMessagesAction
import com.dormeria.marketing.action.DeinitializeMarketingAction
import com.dormeria.marketing.action.DeleteMarketingMessagesAction
import com.dormeria.marketing.action.FirebaseMessageReceivedAction
import com.dormeria.marketing.action.GetMarketingConfigurationAction
import com.dormeria.marketing.action.InitializeMarketingAction
import com.dormeria.marketing.action.IsMarketingSupportedAction
import com.dormeria.marketing.action.NewFirebaseTokenAction
import com.dormeria.marketing.action.SetMarketingForUserAction
import com.dormeria.marketing.action.StreamMarketingMessagesAction
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
class MarketingModule {

    /**
     * The singleton is the action object; its lambda reads both strings again on each call.
     * Marketing counts as supported only if neither the key nor the secret is empty or whitespace.
     */
    @Provides
    @Singleton
    @JvmName("provideIsMarketingSupportedAction\$lib_marketing_release")
    internal fun provideIsMarketingSupportedAction(application: Application): IsMarketingSupportedAction =
        IsMarketingSupportedAction {
            application.getString(R.string.airship_app_key).isNotBlank() &&
                application.getString(R.string.airship_app_secret).isNotBlank()
        }

    /**
     * Unscoped, so each injection gets a new action over the same repositories and context.
     */
    @Provides
    @JvmName("provideGetMarketingConfigurationAction\$lib_marketing_release")
    internal fun provideGetMarketingConfigurationAction(
        bootstrapRepository: BootstrapRepository,
        userProfileRepository: UserProfileRepository,
        context: Context,
    ): GetMarketingConfigurationAction =
        DefaultGetMarketingConfigurationAction(bootstrapRepository, userProfileRepository, context)

    /**
     * One adapter per graph, so initialize, deinitialize and delete all go through the same
     * instance and its streamer.
     */
    @Provides
    @Singleton
    @JvmName("provideAirshipMarketingAdapter\$lib_marketing_release")
    internal fun provideAirshipMarketingAdapter(
        application: Application,
        messageCenterStreamer: DefaultMessageCenterStreamer,
    ): AirshipMarketingAdapter = AirshipMarketingAdapter(application, messageCenterStreamer)

    /**
     * The method reference is bound to the adapter received here, which is the singleton above.
     */
    @Provides
    @JvmName("provideInitializeMarketingAction\$lib_marketing_release")
    internal fun provideInitializeMarketingAction(adapter: AirshipMarketingAdapter): InitializeMarketingAction =
        InitializeMarketingAction(adapter::initialize)

    /**
     * Bound the same way, so deinitialize acts on the same adapter that initialize set up.
     */
    @Provides
    @JvmName("provideDeinitializeMarketingAction\$lib_marketing_release")
    internal fun provideDeinitializeMarketingAction(adapter: AirshipMarketingAdapter): DeinitializeMarketingAction =
        DeinitializeMarketingAction(adapter::deinitialize)

    @Provides
    @JvmName("provideDeleteMarketingMessagesAction\$lib_marketing_release")
    internal fun provideDeleteMarketingMessagesAction(adapter: AirshipMarketingAdapter): DeleteMarketingMessagesAction =
        DeleteMarketingMessagesAction(adapter::deleteMessages)

    /**
     * Hands new Firebase tokens to Airship; the manager calls this only while its status is
     * OptedIn.
     */
    @Provides
    @JvmName("provideNewTokenAction\$lib_marketing_release")
    internal fun provideNewTokenAction(application: Application): NewFirebaseTokenAction =
        NewFirebaseTokenAction { AirshipFirebaseIntegration.processNewToken(application, it) }

    /**
     * Hands an incoming Firebase message to Airship; the manager calls this only while its status
     * is OptedIn.
     */
    @Provides
    @JvmName("provideMessageReceivedAction\$lib_marketing_release")
    internal fun provideMessageReceivedAction(application: Application): FirebaseMessageReceivedAction =
        FirebaseMessageReceivedAction { AirshipFirebaseIntegration.processMessageSync(application, it) }

    /**
     * Must stay a singleton: the manager sets its action on this instance, and
     * provideLoginListener puts the same instance into the LoginListener set. An unscoped binding
     * would give the notifier a second object whose action is still the empty default.
     */
    @Provides
    @Singleton
    @JvmName("provideAirshipManagerLoginListener\$lib_marketing_release")
    internal fun provideAirshipManagerLoginListener(): MarketingManagerLoginListener = MarketingManagerLoginListener()

    /**
     * Must stay a singleton for the same reason as the login listener: the manager and the
     * LogoutListener set need the same object.
     */
    @Provides
    @Singleton
    @JvmName("provideAirshipManagerLogoutListener\$lib_marketing_release")
    internal fun provideAirshipManagerLogoutListener(): MarketingManagerLogoutListener = MarketingManagerLogoutListener()

    /**
     * One manager per graph, so there is only one status, one coroutine scope and one registration
     * on the listeners. A second manager would overwrite the listener actions with its own.
     */
    @Provides
    @Singleton
    @JvmName("provideAirshipManager\$lib_marketing_release")
    internal fun provideAirshipManager(
        getMarketingConfiguration: GetMarketingConfigurationAction,
        initializeMarketing: InitializeMarketingAction,
        deinitializeMarketing: DeinitializeMarketingAction,
        newFirebaseToken: NewFirebaseTokenAction,
        firebaseMessageReceived: FirebaseMessageReceivedAction,
        loginListener: MarketingManagerLoginListener,
        logoutListener: MarketingManagerLogoutListener,
    ): MarketingManager = MarketingManager(
        getMarketingConfiguration,
        initializeMarketing,
        deinitializeMarketing,
        newFirebaseToken,
        firebaseMessageReceived,
        loginListener,
        logoutListener,
    )

    /**
     * The only listener here built from the manager. Its presence in the AppStartListener set is
     * what forces the manager into existence when that set is built.
     */
    @Provides
    @Singleton
    @JvmName("provideAirshipManagerAppStartListener\$lib_marketing_release")
    internal fun provideAirshipManagerAppStartListener(marketingManager: MarketingManager): MarketingManagerAppStartListener =
        MarketingManagerAppStartListener(marketingManager)

    /**
     * Adds the app-start listener to the set that DefaultAppStartNotifier iterates.
     */
    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideAppStartListener\$lib_marketing_release")
    internal fun provideAppStartListener(listener: MarketingManagerAppStartListener): AppStartListener = listener

    /**
     * Adds the same singleton the manager registered with, so onLogin runs refresh.
     */
    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideLoginListener\$lib_marketing_release")
    internal fun provideLoginListener(listener: MarketingManagerLoginListener): LoginListener = listener

    /**
     * Adds the same singleton the manager registered with, so onLogout runs the manager's
     * deinitialize.
     */
    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideLogoutListener\$lib_marketing_release")
    internal fun provideLogoutListener(listener: MarketingManagerLogoutListener): LogoutListener = listener

    /**
     * The manager itself joins the FcmMessagingReceiver set, and it forwards tokens and messages
     * only while opted in.
     */
    @Provides
    @Singleton
    @IntoSet
    @JvmName("provideMarketingFirebaseMessagingService\$lib_marketing_release")
    internal fun provideMarketingFirebaseMessagingService(marketingManager: MarketingManager): FcmMessagingReceiver =
        marketingManager

    /**
     * Unscoped wrapper around the singleton manager; a new action is made per injection.
     */
    @Provides
    @JvmName("provideStreamMarketingMessagesAction\$lib_marketing_release")
    internal fun provideStreamMarketingMessagesAction(marketingManager: MarketingManager): StreamMarketingMessagesAction =
        DefaultStreamMarketingMessagesAction(marketingManager)

    /**
     * Unscoped; combines the API service with the singleton manager.
     */
    @Provides
    @JvmName("provideSetMarketingForUserAction\$lib_marketing_release")
    internal fun provideSetMarketingForUserAction(
        iokiService: IokiService,
        marketingManager: MarketingManager,
    ): SetMarketingForUserAction = DefaultSetMarketingForUserAction(iokiService, marketingManager)

    /**
     * Exposes DefaultMessageCenterStreamer as MessageCenterStreamer for
     * MarketingComponent.messageCenterStream, scoped once per graph.
     */
    @Provides
    @Singleton
    @JvmName("provideMessageCenterStream\$lib_marketing_release")
    internal fun provideMessageCenterStream(streamer: DefaultMessageCenterStreamer): MessageCenterStreamer = streamer
}
