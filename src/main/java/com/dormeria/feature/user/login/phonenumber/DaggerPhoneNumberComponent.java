/*
 * Builds the phone number screen's view model from a BaseComponent and two modules. The Builder
 * collects these three inputs. If no PhoneNumberModule or PhoneNumberFormattersModule is given, it
 * creates a default one, but it will not build without a BaseComponent. Each phoneNumberViewModel
 * call runs a chain of private factory methods. Countries and a phone number formatter feed the
 * verification-code action, that action and the service feed PhoneNumberActions, and those actions
 * plus the environment text feed the view model. Only the three references from build are kept
 * between calls.
 */
package com.dormeria.feature.user.login.phonenumber;

import com.dormeria.BaseComponent;
import com.dormeria.ui.common.CommonActionsModule;
import com.dormeria.ui.common.actions.DefaultRequestPhoneVerificationCodeAction;
import com.dormeria.ui.formatters.phonenumber.Countries;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule_ProvideCountriesFactory;
import com.dormeria.ui.formatters.phonenumber.PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory;

import dagger.internal.Preconditions;

public final class DaggerPhoneNumberComponent {
    private DaggerPhoneNumberComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No method here caches what it creates, so every lookup calls the module providers and
     * constructors again.
     */
    private static final class PhoneNumberComponentImpl implements PhoneNumberComponent {
        private final PhoneNumberModule phoneNumberModule;


        private final BaseComponent baseComponent;

        private final PhoneNumberComponentImpl phoneNumberComponentImpl = this;

        private final PhoneNumberFormattersModule phoneNumberFormattersModule;

        private PhoneNumberComponentImpl(PhoneNumberModule phoneNumberModuleParam, PhoneNumberFormattersModule phoneNumberFormattersModuleParam, BaseComponent baseComponentParam) {



            this.phoneNumberModule = phoneNumberModuleParam;
            this.baseComponent = baseComponentParam;
            this.phoneNumberFormattersModule = phoneNumberFormattersModuleParam;
        }


        private Countries countries() {
            // Countries needs the base component's context, and checkNotNullFromComponent throws
            // if the base component returns null for it.
            return PhoneNumberFormattersModule_ProvideCountriesFactory.provideCountries(phoneNumberFormattersModule, Preconditions.checkNotNullFromComponent(baseComponent.context()));
        }

        private DefaultRequestPhoneVerificationCodeAction defaultRequestPhoneVerificationCodeAction() {
            // The formatter comes from the formatters module, and the Countries comes from
            // countries(), which builds a new instance each time.
            return new DefaultRequestPhoneVerificationCodeAction(Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), PhoneNumberFormattersModule_ProvidePhoneNumberFormatterFactory.providePhoneNumberFormatter(phoneNumberFormattersModule), countries());
        }

        private PhoneNumberActions phoneNumberActions() {
            // The service is read from baseComponent again here rather than passed down from the
            // verification-code action. Both get the same object only if iokiService() returns the
            // same one each time.
            return PhoneNumberModule_ProvidePhoneNumberActionsFactory.providePhoneNumberActions(phoneNumberModule, Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), defaultRequestPhoneVerificationCodeAction());
        }

        @Override
        public PhoneNumberViewModel phoneNumberViewModel() {
            // This is the only public accessor. Each call runs the whole chain above, so a caller
            // needing one view model should keep the result.
            return PhoneNumberModule_ProvidePhoneNumberViewModelFactory.providePhoneNumberViewModel(phoneNumberModule, Preconditions.checkNotNullFromComponent(baseComponent.environmentText()), phoneNumberActions());
        }
    }

    public static final class Builder {
        private PhoneNumberModule phoneNumberModule;

        private PhoneNumberFormattersModule phoneNumberFormattersModule;

        private BaseComponent baseComponent;

        private Builder() {
        }

        /**
         * Each setter throws NullPointerException on null at once, and calling a setter again
         * replaces the earlier value.
         */
        public Builder phoneNumberModule(PhoneNumberModule phoneNumberModule) {
            this.phoneNumberModule = Preconditions.checkNotNull(phoneNumberModule);
            return this;
        }

        @Deprecated
        public Builder commonActionsModule(CommonActionsModule commonActionsModule) {
            Preconditions.checkNotNull(commonActionsModule);
            return this;
        }

        public Builder phoneNumberFormattersModule(PhoneNumberFormattersModule phoneNumberFormattersModule) {
            this.phoneNumberFormattersModule = Preconditions.checkNotNull(phoneNumberFormattersModule);
            return this;
        }

        public Builder baseComponent(BaseComponent baseComponent) {
            this.baseComponent = Preconditions.checkNotNull(baseComponent);
            return this;
        }

        /**
         * Modules that need no inputs get default instances. If the BaseComponent is missing,
         * checkBuilderRequirement throws IllegalStateException before anything is constructed.
         */
        public PhoneNumberComponent build() {
            if (phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneNumberModule();
            }
            if (phoneNumberFormattersModule == null) {
                this.phoneNumberFormattersModule = new PhoneNumberFormattersModule();
            }
            Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
            return new PhoneNumberComponentImpl(phoneNumberModule, phoneNumberFormattersModule, baseComponent);
        }
    }
}
