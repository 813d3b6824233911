/*
 * Builds DefaultBaseHelpAction objects for injection from providers of ApiClientInfo and
 * GetSelectedProductAction. create stores the providers, and get resolves both and passes them to
 * newInstance. newInstance is the single place that calls the constructor, so a constructor change
 * needs only that line and the parameter lists updated.
 */
package com.dormeria.feature.help.base;

import com.dormeria.api.models.ApiClientInfo;
import com.dormeria.lib.product.picker.action.GetSelectedProductAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBaseHelpAction_Factory implements Factory<DefaultBaseHelpAction> {
  private final Provider<ApiClientInfo> clientInfoProvider;

  private final Provider<GetSelectedProductAction> getSelectedProductActionProvider;

  public DefaultBaseHelpAction_Factory(Provider<ApiClientInfo> clientInfoProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider) {
    this.clientInfoProvider = clientInfoProvider;
    this.getSelectedProductActionProvider = getSelectedProductActionProvider;
  }

  @Override
  public DefaultBaseHelpAction get() {
    // Both providers are asked on every call, in declaration order, so each get returns a new
    // action.
    return newInstance(clientInfoProvider.get(), getSelectedProductActionProvider.get());
  }

  public static DefaultBaseHelpAction_Factory create(Provider<ApiClientInfo> clientInfoProvider,
      Provider<GetSelectedProductAction> getSelectedProductActionProvider) {
    return new DefaultBaseHelpAction_Factory(clientInfoProvider, getSelectedProductActionProvider);
  }

  public static DefaultBaseHelpAction newInstance(ApiClientInfo clientInfo,
      GetSelectedProductAction getSelectedProductAction) {
    return new DefaultBaseHelpAction(clientInfo, getSelectedProductAction);
  }
}
