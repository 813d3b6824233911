/*
 * Assembles the Stripe payment screens' object graph with Dagger: a Builder collects three modules
 * and two parent components, and build() passes them to StripePaymentComponentImpl, which turns
 * them into the credit-card and SEPA view models on request. Every view-model request walks the
 * whole chain afresh, from the Stripe provider and adapter through the action objects to a new
 * view model, and nothing is cached in this class. All outside dependencies come from
 * BaseComponent and PaymentActionsComponent, and checkNotNullFromComponent fails at the point of
 * use if either returns null for a dependency that is needed.
 */
package com.dormeria.feature.payment.stripe;

import com.dormeria.BaseComponent;
import com.dormeria.domain.payment.actions.PaymentActionsComponent;
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardActions;
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardModule;
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardModule_ProvidesAddCreditCardActionsFactory;
import com.dormeria.feature.payment.stripe.addcard.AddCreditCardViewModel;
import com.dormeria.feature.payment.stripe.addcard.DefaultAddCreditCardViewModel;
import com.dormeria.feature.payment.stripe.addsepa.AddSepaActions;
import com.dormeria.feature.payment.stripe.addsepa.AddSepaModule;
import com.dormeria.feature.payment.stripe.addsepa.AddSepaModule_ProvidesAddSepaActionsFactory;
import com.dormeria.feature.payment.stripe.addsepa.AddSepaViewModel;
import com.dormeria.feature.payment.stripe.addsepa.DefaultAddSepaViewModel;
import com.dormeria.lib.stripe.DefaultStripeInitAction;
import com.dormeria.lib.stripe.StripeAdapter;
import com.dormeria.lib.stripe.StripeModule;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory;
import com.dormeria.lib.stripe.StripeProvider;

import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DaggerStripePaymentComponent {
  private DaggerStripePaymentComponent() {
  }

  /**
   * Entry point; the component can only be obtained through the Builder, since the outer
   * constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the modules and parent components fixed at build time; each private method below builds
   * one dependency and calls the methods for the ones it needs, so the call graph mirrors the
   * dependency graph.
   */
  private static final class StripePaymentComponentImpl implements StripePaymentComponent {
    private final BaseComponent baseComponent;

    private final PaymentActionsComponent paymentActionsComponent;

    private final StripePaymentComponentImpl stripePaymentComponentImpl = this;

    private final AddCreditCardModule addCreditCardModule;

    private final AddSepaModule addSepaModule;

    private final StripeModule stripeModule;

    private StripePaymentComponentImpl(AddCreditCardModule addCreditCardModuleParam,
        AddSepaModule addSepaModuleParam, StripeModule stripeModuleParam,
        BaseComponent baseComponentParam, PaymentActionsComponent paymentActionsComponentParam) {

      this.addCreditCardModule = addCreditCardModuleParam;
      this.paymentActionsComponent = paymentActionsComponentParam;
      this.baseComponent = baseComponentParam;
      this.stripeModule = stripeModuleParam;
      this.addSepaModule = addSepaModuleParam;

    }

    private StripeProvider stripeProvider() {
      // Pulls the context, bootstrap repository and publishable key from BaseComponent; a null
      // from any of them stops construction here rather than inside the Stripe module.
      return StripeModule_ProvideStripeProvider$lib_stripe_releaseFactory.provideStripeProvider$lib_stripe_release(stripeModule, Preconditions.checkNotNullFromComponent(baseComponent.context()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()), Preconditions.checkNotNullFromComponent(baseComponent.stripePublishableKey()));
    }

    private StripeAdapter stripeAdapter() {
      // Built on a fresh stripeProvider() call, so the credit-card and SEPA paths each reach the
      // provider factory separately.
      return StripeModule_ProvideStripeAdapter$lib_stripe_releaseFactory.provideStripeAdapter$lib_stripe_release(stripeModule, stripeProvider());
    }

    private AddCreditCardActions addCreditCardActions() {
      // Combines the Stripe add-payment-method action from PaymentActionsComponent, iokiService
      // from BaseComponent and a new adapter; the module decides which implementation comes back.
      return AddCreditCardModule_ProvidesAddCreditCardActionsFactory.providesAddCreditCardActions(addCreditCardModule, Preconditions.checkNotNullFromComponent(paymentActionsComponent.addStripePaymentMethodAction()), Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), stripeAdapter());
    }

    private DefaultStripeInitAction defaultStripeInitAction() {
      // Constructed directly rather than through a module; its argument order is context, key,
      // repository, unlike the provider factory above, which takes the repository before the key.
      return new DefaultStripeInitAction(Preconditions.checkNotNullFromComponent(baseComponent.context()), Preconditions.checkNotNullFromComponent(baseComponent.stripePublishableKey()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()));
    }

    private DefaultAddCreditCardViewModel defaultAddCreditCardViewModel() {
      // Only the credit-card view model gets the init action; the SEPA view model below is built
      // from its actions alone.
      return new DefaultAddCreditCardViewModel(addCreditCardActions(), defaultStripeInitAction());
    }

    private AddSepaActions addSepaActions() {
      // Besides the inputs the card actions use, takes userProfileRepository, and passes
      // bootstrapRepository to the module directly as well as indirectly through the adapter's
      // provider.
      return AddSepaModule_ProvidesAddSepaActionsFactory.providesAddSepaActions(addSepaModule, Preconditions.checkNotNullFromComponent(paymentActionsComponent.addStripePaymentMethodAction()), Preconditions.checkNotNullFromComponent(baseComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(baseComponent.bootstrapRepository()), Preconditions.checkNotNullFromComponent(baseComponent.iokiService()), stripeAdapter());
    }

    private DefaultAddSepaViewModel defaultAddSepaViewModel() {
      return new DefaultAddSepaViewModel(addSepaActions());
    }

    @Override
    public AddCreditCardViewModel addCreditCardViewModel() {
      // Returns a new instance on every call, so a caller that needs one shared view model must
      // keep it itself.
      return defaultAddCreditCardViewModel();
    }

    @Override
    public AddSepaViewModel addSepaViewModel() {
      return defaultAddSepaViewModel();
    }
  }

  public static final class Builder {
    private AddCreditCardModule addCreditCardModule;

    private AddSepaModule addSepaModule;

    private StripeModule stripeModule;

    private BaseComponent baseComponent;

    private PaymentActionsComponent paymentActionsComponent;

    private Builder() {
    }

    public Builder addCreditCardModule(AddCreditCardModule addCreditCardModule) {
      // Setters reject null immediately; leaving a module setter uncalled is the only way to get
      // the default module.
      this.addCreditCardModule = Preconditions.checkNotNull(addCreditCardModule);
      return this;
    }

    public Builder addSepaModule(AddSepaModule addSepaModule) {
      this.addSepaModule = Preconditions.checkNotNull(addSepaModule);
      return this;
    }

    public Builder stripeModule(StripeModule stripeModule) {
      this.stripeModule = Preconditions.checkNotNull(stripeModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder paymentActionsComponent(PaymentActionsComponent paymentActionsComponent) {
      this.paymentActionsComponent = Preconditions.checkNotNull(paymentActionsComponent);
      return this;
    }

    public StripePaymentComponent build() {
      // Each unset module gets a no-argument instance, so only the two parent components must be
      // supplied.
      if (addCreditCardModule == null) {
        this.addCreditCardModule = new AddCreditCardModule();
      }
      if (addSepaModule == null) {
        this.addSepaModule = new AddSepaModule();
      }
      if (stripeModule == null) {
        this.stripeModule = new StripeModule();
      }
      // Throws if baseComponent or paymentActionsComponent was never set, before any dependency is
      // built.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(paymentActionsComponent, PaymentActionsComponent.class);
      return new StripePaymentComponentImpl(addCreditCardModule, addSepaModule, stripeModule, baseComponent, paymentActionsComponent);
    }
  }
}
