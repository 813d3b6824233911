/*
 * Assembles the user privacy view model from a BaseComponent, a MarketingComponent and a
 * CommonsModule. The view model gets a signaler and a set of seven PrimeRegistrar<State>
 * delegates, and each delegate wraps the action for one privacy concern. The newsletter, receipt
 * and tracking actions each get their own UserUpdater over the base component's service. The
 * notification-enabled check is built separately for the data observer and for the marketing
 * delegate. Every viewModel call rebuilds this whole graph, because no private method keeps its
 * result.
 */
package com.dormeria.feature.user.privacy.dagger;

import com.dormeria.BaseComponent;
import com.dormeria.feature.user.privacy.DefaultUserPrivacyViewModel;
import com.dormeria.feature.user.privacy.UserPrivacyViewModel;
import com.dormeria.feature.user.privacy.actions.AndroidIokiNotificationManager;
import com.dormeria.feature.user.privacy.actions.AndroidNotificationEnabledAction;
import com.dormeria.feature.user.privacy.actions.DefaultGetPrivacyDataAction;
import com.dormeria.feature.user.privacy.actions.DefaultSetUserNewsletterAction;
import com.dormeria.feature.user.privacy.actions.DefaultSetUserReceiptAction;
import com.dormeria.feature.user.privacy.actions.DefaultSetUserTrackingAction;
import com.dormeria.feature.user.privacy.actions.common.UserUpdater;
import com.dormeria.feature.user.privacy.delegates.MarketingDelegate;
import com.dormeria.feature.user.privacy.delegates.NavigationDelegate;
import com.dormeria.feature.user.privacy.delegates.NewsletterDelegate;
import com.dormeria.feature.user.privacy.delegates.ObservePrivacyDataDelegate;
import com.dormeria.feature.user.privacy.delegates.ReceiptDelegate;
import com.dormeria.feature.user.privacy.delegates.SendSignalDelegate;
import com.dormeria.feature.user.privacy.delegates.TrackingDelegate;
import com.dormeria.feature.user.privacy.model.State;
import com.dormeria.lib.knot.PrimeRegistrar;
import com.dormeria.marketing.MarketingComponent;

import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Set;

public final class DaggerUserPrivacyViewModelComponent {
    private DaggerUserPrivacyViewModelComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds only the module and the two component references passed from build, and everything
     * else is created on demand.
     */
    private static final class UserPrivacyViewModelComponentImpl implements UserPrivacyViewModelComponent {
        private final CommonsModule commonsModule;


        private final MarketingComponent marketingComponent;

        private final BaseComponent baseComponent;

        private final UserPrivacyViewModelComponentImpl userPrivacyViewModelComponentImpl = this;

        private UserPrivacyViewModelComponentImpl(CommonsModule commonsModuleParam, BaseComponent baseComponentParam, MarketingComponent marketingComponentParam) {


            this.commonsModule = commonsModuleParam;
            this.baseComponent = baseComponentParam;
            this.marketingComponent = marketingComponentParam;

        }

        private AndroidIokiNotificationManager androidIokiNotificationManager() {
            // The notification manager needs the base component's context, and a null context
            // throws here.
            return new AndroidIokiNotificationManager(Preconditions.checkNotNullFromComponent(baseComponent.context()));
        }

        private AndroidNotificationEnabledAction androidNotificationEnabledAction() {
            // Both defaultGetPrivacyDataAction and marketingDelegate call this, so each gets its
            // own action wrapping its own manager.
            return new AndroidNotificationEnabledAction(androidIokiNotificationManager());
        }

        private DefaultGetPrivacyDataAction defaultGetPrivacyDataAction() {
            // The privacy data action is built from the user profile repository, the bootstrap
            // repository and the notification-enabled action. A null from either repository
            // accessor throws here.
            return new DefaultGetPrivacyDataAction(Preconditions.checkNotNullFromComponent(baseComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()), androidNotificationEnabledAction());
        }

        private ObservePrivacyDataDelegate observePrivacyDataDelegate() {
            return new ObservePrivacyDataDelegate(defaultGetPrivacyDataAction());
        }

        private MarketingDelegate marketingDelegate() {
            // The marketing action comes from the MarketingComponent, and the delegate also gets
            // its own notification-enabled action.
            return new MarketingDelegate(Preconditions.checkNotNullFromComponent(marketingComponent.setMarketingForUserAction()), androidNotificationEnabledAction());
        }

        private UserUpdater userUpdater() {
            // The newsletter, receipt and tracking actions each call this once. They share one
            // UserUpdater only if the CommonsModule provider returns the same object each time.
            return CommonsModule_UserUpdaterFactory.userUpdater(commonsModule, Preconditions.checkNotNullFromComponent(baseComponent.iokiService()));
        }

        private DefaultSetUserNewsletterAction defaultSetUserNewsletterAction() {
            return new DefaultSetUserNewsletterAction(userUpdater());
        }

        private NewsletterDelegate newsletterDelegate() {
            return new NewsletterDelegate(defaultSetUserNewsletterAction());
        }

        private DefaultSetUserReceiptAction defaultSetUserReceiptAction() {
            return new DefaultSetUserReceiptAction(userUpdater());
        }

        private ReceiptDelegate receiptDelegate() {
            return new ReceiptDelegate(defaultSetUserReceiptAction());
        }

        private SendSignalDelegate sendSignalDelegate() {
            // This signaler and the one passed to the view model come from two separate provider
            // calls. Whether they are the same object depends on CommonsModule.
            return new SendSignalDelegate(CommonsModule_SignalerFactory.signaler(commonsModule));
        }

        private DefaultSetUserTrackingAction defaultSetUserTrackingAction() {
            return new DefaultSetUserTrackingAction(userUpdater());
        }

        private TrackingDelegate trackingDelegate() {
            return new TrackingDelegate(defaultSetUserTrackingAction());
        }

        private Set<PrimeRegistrar<State>> setOfPrimeRegistrarOfState() {
            // The builder is sized for the seven registrars added here. NavigationDelegate has no
            // dependencies, so it is constructed directly. Because the result is a Set, nothing
            // guarantees that the registrars are visited in the order they are added.
            return SetBuilder.<PrimeRegistrar<State>>newSetBuilder(7).add(observePrivacyDataDelegate()).add(marketingDelegate()).add(newsletterDelegate()).add(receiptDelegate()).add(sendSignalDelegate()).add(trackingDelegate()).add(new NavigationDelegate()).build();
        }

        private DefaultUserPrivacyViewModel defaultUserPrivacyViewModel() {
            // The view model gets the signaler and the registrar set, so any new delegate must be
            // added to setOfPrimeRegistrarOfState to take part.
            return new DefaultUserPrivacyViewModel(CommonsModule_SignalerFactory.signaler(commonsModule), setOfPrimeRegistrarOfState());
        }

        @Override
        public UserPrivacyViewModel viewModel() {
            // Each call returns a new view model with new delegates and actions.
            return defaultUserPrivacyViewModel();
        }
    }

    public static final class Builder {
        private CommonsModule commonsModule;

        private BaseComponent baseComponent;

        private MarketingComponent marketingComponent;

        private Builder() {
        }

        public Builder commonsModule(CommonsModule commonsModule) {
            this.commonsModule = Preconditions.checkNotNull(commonsModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        public Builder marketingComponent(MarketingComponent marketingComponent) {
            this.marketingComponent = Preconditions.checkNotNull(marketingComponent);
            return this;
        }

        /**
         * Only the CommonsModule can be given a default. BaseComponent and MarketingComponent must
         * both be set, or checkBuilderRequirement throws IllegalStateException.
         */
        public UserPrivacyViewModelComponent build() {
            if (commonsModule == null) {
                this.commonsModule = new CommonsModule();
            }
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            Preconditions.checkBuilderRequirement(marketingComponent, MarketingComponent.class);
            return new UserPrivacyViewModelComponentImpl(commonsModule, baseComponent, marketingComponent);
        }
    }
}
