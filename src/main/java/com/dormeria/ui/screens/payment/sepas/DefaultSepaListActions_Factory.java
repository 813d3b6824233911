/*
 * Produces DefaultSepaListActions objects from six providers. These cover payment method removal,
 * streaming and formatting, the user profile and bootstrap repositories, and the selected product.
 * The constructor and create() only store the providers. get() resolves all six at call time and
 * passes them to newInstance, the single call site of the DefaultSepaListActions constructor.
 */
package com.dormeria.ui.screens.payment.sepas;

import com.dormeria.domain.payment.actions.FormatPaymentMethodAction;
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction;
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;
import com.dormeria.plugins.bootstrap.BootstrapRepository;
import com.dormeria.plugins.userprofile.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSepaListActions_Factory implements Factory<DefaultSepaListActions> {
  /**
   * The six provider fields are final and set once, and the factory holds no other state, so one
   * instance can serve any number of get() calls.
   */
  private final Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider;

  private final Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider;

  private final Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  private final Provider<GetSelectedProductAction> getSelectedProductActionProvider;

  /**
   * Parameters follow the DefaultSepaListActions constructor order. create(), get() and
   * newInstance keep that order, so adding a dependency means changing all four together.
   */
  public DefaultSepaListActions_Factory(
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider) {
    this.removePaymentMethodActionProvider = removePaymentMethodActionProvider;
    this.streamPaymentMethodsActionProvider = streamPaymentMethodsActionProvider;
    this.formatPaymentMethodActionProvider = formatPaymentMethodActionProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.getSelectedProductActionProvider = getSelectedProductActionProvider;
  }

  @Override
  public DefaultSepaListActions get() {
    // Makes six provider lookups per call and builds a new DefaultSepaListActions each time; if
    // any provider throws, no object is built and the exception reaches the caller.
    return newInstance(removePaymentMethodActionProvider.get(), streamPaymentMethodsActionProvider.get(), formatPaymentMethodActionProvider.get(), userProfileRepositoryProvider.get(), bootstrapRepositoryProvider.get(), getSelectedProductActionProvider.get());
  }

  public static DefaultSepaListActions_Factory create(
      Provider<RemovePaymentMethodAction> removePaymentMethodActionProvider,
      Provider<StreamPaymentMethodsAction> streamPaymentMethodsActionProvider,
      Provider<FormatPaymentMethodAction> formatPaymentMethodActionProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<BootstrapRepository> bootstrapRepositoryProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider) {
    return new DefaultSepaListActions_Factory(removePaymentMethodActionProvider, streamPaymentMethodsActionProvider, formatPaymentMethodActionProvider, userProfileRepositoryProvider, bootstrapRepositoryProvider, getSelectedProductActionProvider);
  }

  public static DefaultSepaListActions newInstance(
      RemovePaymentMethodAction removePaymentMethodAction,
      StreamPaymentMethodsAction streamPaymentMethodsAction,
      FormatPaymentMethodAction formatPaymentMethodAction,
      UserProfileRepository userProfileRepository, BootstrapRepository bootstrapRepository,
      GetSelectedProductAction getSelectedProductAction) {
    // The two repository arguments sit between the formatting action and the product action; since
    // every argument has a distinct type, a reordering mistake is a compile error.
    return new DefaultSepaListActions(removePaymentMethodAction, streamPaymentMethodsAction, formatPaymentMethodAction, userProfileRepository, bootstrapRepository, getSelectedProductAction);
  }
}
