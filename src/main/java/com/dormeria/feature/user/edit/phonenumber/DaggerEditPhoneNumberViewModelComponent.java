/*
 * Builds the edit-phone-number view model by wiring its dependencies by hand for Dagger. A Builder
 * collects a required BaseComponent and an optional PhoneNumberFormattersModule. The private
 * implementation pulls services from that BaseComponent to construct the two actions and then the
 * view model. Nothing is cached, so each viewModel() call builds a fresh object graph from the
 * current BaseComponent getters.
 */
package com.dormeria.feature.user.edit.phonenumber;

import com.dormeria.BaseComponent;
import com.dormeria.feature.user.edit.phonenumber.actions.DefaultGetPhoneNumberAction;
import com.dormeria.ui.common.CommonActionsModule;
import com.dormeria.ui.common.actions.DefaultRequestPhoneVerificationCodeAction;
import com.dormeria.ui.formatters.phonenumber.Countries;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule_ProvideCountriesFactory;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

public final class DaggerEditPhoneNumberViewModelComponent {
  private DaggerEditPhoneNumberViewModelComponent() {
  }

  /**
   * Returns a new {@link Builder} instance to
   * build {@link EditPhoneNumberViewModelComponent}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A builder of {@link EditPhoneNumberViewModelComponent}.
   */
  public static final class Builder {
    private PhoneNumberFormattersModule phoneNumberFormattersModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * @deprecated Just use {@link #build()}: this module's operations are no-ops.
     */
    @Deprecated
    public Builder commonActionsModule(CommonActionsModule commonActionsModule) {
      // The module is only null-checked and then dropped; nothing in the component reads it, so
      // passing it or leaving it out changes no behaviour.
      checkNotNull(commonActionsModule);
      return this;
    }

    public Builder phoneNumberFormattersModule(
        PhoneNumberFormattersModule phoneNumberFormattersModule) {
      this.phoneNumberFormattersModule = checkNotNull(phoneNumberFormattersModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = checkNotNull(baseComponent);
      return this;
    }

    /**
     * The formatter module falls back to a new instance when not supplied, but a missing
     * BaseComponent makes checkBuilderRequirement throw, so baseComponent(...) must be called
     * before build().
     */
    public EditPhoneNumberViewModelComponent build() {
      if (phoneNumberFormattersModule == null) {
        this.phoneNumberFormattersModule = new PhoneNumberFormattersModule();
      }
      checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new EditPhoneNumberViewModelComponentImpl(phoneNumberFormattersModule, baseComponent);
    }
  }

  private static final class EditPhoneNumberViewModelComponentImpl implements EditPhoneNumberViewModelComponent {
    private final EditPhoneNumberViewModelComponentImpl editPhoneNumberViewModelComponentImpl = this;

    private final PhoneNumberFormattersModule phoneNumberFormattersModule;

    private final BaseComponent baseComponent;

    private EditPhoneNumberViewModelComponentImpl(
        PhoneNumberFormattersModule phoneNumberFormattersModule,
        BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      this.phoneNumberFormattersModule = phoneNumberFormattersModule;

    }

    /**
     * Rebuilt on every call from the module and the BaseComponent's context;
     * checkNotNullFromComponent throws NullPointerException if the BaseComponent returns a null
     * context instead of passing null on to the provider.
     */
    private Countries countries() {
      return PhoneNumberFormattersModule_ProvideCountriesFactory.provideCountries(phoneNumberFormattersModule, checkNotNullFromComponent(baseComponent.context()));
    }

    /**
     * Combines the ioki service, a formatter from the module and a freshly provided Countries; the
     * formatter and Countries are requested anew each time this method runs.
     */
    private DefaultRequestPhoneVerificationCodeAction defaultRequestPhoneVerificationCodeAction() {
      return new DefaultRequestPhoneVerificationCodeAction(checkNotNullFromComponent(baseComponent.iokiService()), PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory.providePhoneNumberFormatter(phoneNumberFormattersModule), countries());
    }

    private DefaultGetPhoneNumberAction defaultGetPhoneNumberAction() {
      return new DefaultGetPhoneNumberAction(checkNotNullFromComponent(baseComponent.userProfileRepository()));
    }

    /**
     * Each call yields a new view model with its own request and get-phone-number actions; a
     * caller that needs one shared instance must keep the reference itself.
     */
    private DefaultEditPhoneNumberViewModel defaultEditPhoneNumberViewModel() {
      return new DefaultEditPhoneNumberViewModel(defaultRequestPhoneVerificationCodeAction(), defaultGetPhoneNumberAction());
    }

    @Override
    public EditPhoneNumberViewModel viewModel() {
      return defaultEditPhoneNumberViewModel();
    }
  }
}
