/*
 * Dagger factory for DefaultLoadNavigationDrawerInitialDataAction. It stores one provider per
 * constructor parameter, seven in all, in the constructor's order. create only wraps them, and
 * each get() resolves all seven and passes them to newInstance, so every get() builds a new
 * action. Nothing is fetched when the factory is made, only when get() runs.
 */
package com.dormeria.ui.screens.main.actions;

import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;
import com.dormeria.marketing.action.StreamMarketingMessagesAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;
import com.dormeria.ui.screens.payment.main.GetPaymentMenuItemsAction;
import io.reactivex.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLoadNavigationDrawerInitialDataAction_Factory implements Factory<DefaultLoadNavigationDrawerInitialDataAction> {
  /**
   * Products and the selection come from separate providers, so the drawer's list and its selected
   * product are loaded independently.
   */
  private final Provider<GetAllProductsAction> getAllProductsActionProvider;

  private final Provider<GetSelectedProductAction> getSelectedProductActionProvider;

  /**
   * The bootstrap repository feeds the action both the feature flags and the imprint URL.
   */
  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  /**
   * Its result decides whether the drawer offers payments at all.
   */
  private final Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider;

  private final Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider;

  /**
   * Which Scheduler arrives here is decided by the Dagger graph; the action subscribes its whole
   * combined stream on it.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  /**
   * Keeps the providers unresolved, so each dependency is only made when an action is built.
   */
  public DefaultLoadNavigationDrawerInitialDataAction_Factory(Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<GetSelectedProductAction> getSelectedProductActionProvider, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider, Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider, Provider<Scheduler> computationSchedulerProvider) {
    this.getAllProductsActionProvider = getAllProductsActionProvider;
    this.getSelectedProductActionProvider = getSelectedProductActionProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.getPaymentMenuItemsActionProvider = getPaymentMenuItemsActionProvider;
    this.streamMarketingMessagesActionProvider = streamMarketingMessagesActionProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public DefaultLoadNavigationDrawerInitialDataAction get() {
    // Arguments go in constructor order; because all seven types differ, a wrong order would not
    // compile.
    return newInstance(getAllProductsActionProvider.get(), getSelectedProductActionProvider.get(), bootstrapRepositoryProvider.get(), userProfileRepositoryProvider.get(), getPaymentMenuItemsActionProvider.get(), streamMarketingMessagesActionProvider.get(), computationSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved here.
   */
  public static DefaultLoadNavigationDrawerInitialDataAction_Factory create(Provider<GetAllProductsAction> getAllProductsActionProvider, Provider<GetSelectedProductAction> getSelectedProductActionProvider, Provider<BootstrapRepository> bootstrapRepositoryProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<GetPaymentMenuItemsAction> getPaymentMenuItemsActionProvider, Provider<StreamMarketingMessagesAction> streamMarketingMessagesActionProvider, Provider<Scheduler> computationSchedulerProvider) {
    return new DefaultLoadNavigationDrawerInitialDataAction_Factory(getAllProductsActionProvider, getSelectedProductActionProvider, bootstrapRepositoryProvider, userProfileRepositoryProvider, getPaymentMenuItemsActionProvider, streamMarketingMessagesActionProvider, computationSchedulerProvider);
  }

  /**
   * Builds the action straight from the seven dependencies, with no providers, for callers that
   * already hold them.
   */
  public static DefaultLoadNavigationDrawerInitialDataAction newInstance(GetAllProductsAction getAllProductsAction, GetSelectedProductAction getSelectedProductAction, BootstrapRepository bootstrapRepository, UserProfileRepository userProfileRepository, GetPaymentMenuItemsAction getPaymentMenuItemsAction, StreamMarketingMessagesAction streamMarketingMessagesAction, Scheduler computationScheduler) {
    return new DefaultLoadNavigationDrawerInitialDataAction(getAllProductsAction, getSelectedProductAction, bootstrapRepository, userProfileRepository, getPaymentMenuItemsAction, streamMarketingMessagesAction, computationScheduler);
  }
}
