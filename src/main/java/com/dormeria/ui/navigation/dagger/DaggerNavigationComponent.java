/*
 * Wires the navigation screen's dependencies with Dagger. A Builder collects seven required
 * upstream components plus optional modules and providers, fills in default instances for any
 * optional ones left unset, and hands everything to a private implementation. That implementation
 * has one public entry point, navigationViewModelFactory, which builds a workflow-detection
 * action, a master deep-link parser over three parsers and a marketing message stream, and passes
 * them to the view-model factory provider. The implementation keeps no built objects in fields, so
 * every call to the entry point calls each private provider method again. Any upstream component
 * method that returns null fails at once with a NullPointerException.
 */
package com.dormeria.ui.navigation.dagger;

import com.dormeria.BaseComponent;
import com.dormeria.feature.failedpayment.primer.action.DefaultShouldShowFailedPaymentsPrimingAction;
import com.dormeria.feature.onboarding.OnboardingPersistedValueModule;
import com.dormeria.feature.onboarding.OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory;
import com.dormeria.feature.user.missing.email.DefaultUserHasMissingEmailAction;
import com.dormeria.lib.environment.EnvironmentComponent;
import com.dormeria.lib.local.storage.PersistedValue;
import com.dormeria.lib.location.LocationComponent;
import com.dormeria.lib.navigator.deeplink.DeepLinkParser;
import com.dormeria.lib.product.GetAllProductsAction;
import com.dormeria.lib.product.ProductModule;
import com.dormeria.lib.product.ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory;
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.dagger.ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory;
import com.dormeria.lib.product.picker.primer.action.ShouldShowProductPickerPrimerAction;
import com.dormeria.lib.product.picker.primer.dagger.ProductPickerPrimerModule;
import com.dormeria.lib.product.picker.primer.dagger.ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory;
import com.dormeria.lib.session.SessionActionsComponent;
import com.dormeria.lib.tracking.TrackingComponent;
import com.dormeria.marketing.MarketingComponent;
import com.dormeria.marketing.primer.MarketingPrimerComponent;
import com.dormeria.ui.navigation.NavigationViewModel;
import com.dormeria.ui.navigation.NavigationViewModel_Factory_Provider_ProvideFactoryFactory;
import com.dormeria.ui.navigation.actions.DefaultDetectWorkflowAction;
import com.dormeria.ui.navigation.applink.RideCreationAppLinkParser;
import com.dormeria.ui.navigation.applink.RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory;
import com.dormeria.ui.navigation.deeplink.MasterDeepLinkParser;
import com.dormeria.ui.navigation.deeplink.RideCreationDeepLinkParser;
import com.dormeria.ui.navigation.deeplink.RideCreationDeepLinkParser_Provider_ProvideFactory;
import com.dormeria.ui.navigation.firebase.FirebaseRideDeepLinkParser;
import com.dormeria.utils.rx.SharedPreferenceListener;

import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Set;

/**
 * Callers obtain an instance only through builder(), because the constructor is private and the
 * class has no other static members.
 */
public final class DaggerNavigationComponent {
  private DaggerNavigationComponent() {
  }

  /**
   * Each call returns a new Builder, so separate builds share no configuration unless the caller
   * passes the same objects to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null with a NullPointerException when it is called, not later in build().
   * Calling a setter twice keeps the last value. The three provider overloads differ only in
   * parameter type, so a bare null literal passed to provider(...) does not compile, because the
   * call is ambiguous.
   */
  public static final class Builder {
    private NavigationViewModel.Factory.Provider navigationViewModelFactoryProvider;

    private ProductPickerPrimerModule productPickerPrimerModule;

    private ProductPickerModule productPickerModule;

    private ProductModule productModule;

    private OnboardingPersistedValueModule onboardingPersistedValueModule;

    private BaseComponent baseComponent;

    private TrackingComponent trackingComponent;

    private SessionActionsComponent sessionActionsComponent;

    private EnvironmentComponent environmentComponent;

    private MarketingComponent marketingComponent;

    private MarketingPrimerComponent marketingPrimerComponent;

    private LocationComponent locationComponent;

    private RideCreationDeepLinkParser.Provider deepLinkParserProvider;

    private RideCreationAppLinkParser.Provider appLinkParserProvider;

    private Builder() {
    }

    public Builder provider(RideCreationDeepLinkParser.Provider provider) {
      this.deepLinkParserProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    public Builder provider(RideCreationAppLinkParser.Provider provider) {
      this.appLinkParserProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    public Builder provider(NavigationViewModel.Factory.Provider provider) {
      this.navigationViewModelFactoryProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    public Builder productPickerPrimerModule(ProductPickerPrimerModule productPickerPrimerModule) {
      this.productPickerPrimerModule = Preconditions.checkNotNull(productPickerPrimerModule);
      return this;
    }

    public Builder productPickerModule(ProductPickerModule productPickerModule) {
      this.productPickerModule = Preconditions.checkNotNull(productPickerModule);
      return this;
    }

    public Builder productModule(ProductModule productModule) {
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    public Builder onboardingPersistedValueModule(
        OnboardingPersistedValueModule onboardingPersistedValueModule) {
      this.onboardingPersistedValueModule = Preconditions.checkNotNull(onboardingPersistedValueModule);
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      return this;
    }

    public Builder trackingComponent(TrackingComponent trackingComponent) {
      this.trackingComponent = Preconditions.checkNotNull(trackingComponent);
      return this;
    }

    public Builder sessionActionsComponent(SessionActionsComponent sessionActionsComponent) {
      this.sessionActionsComponent = Preconditions.checkNotNull(sessionActionsComponent);
      return this;
    }

    public Builder environmentComponent(EnvironmentComponent environmentComponent) {
      this.environmentComponent = Preconditions.checkNotNull(environmentComponent);
      return this;
    }

    public Builder marketingComponent(MarketingComponent marketingComponent) {
      this.marketingComponent = Preconditions.checkNotNull(marketingComponent);
      return this;
    }

    public Builder marketingPrimerComponent(MarketingPrimerComponent marketingPrimerComponent) {
      this.marketingPrimerComponent = Preconditions.checkNotNull(marketingPrimerComponent);
      return this;
    }

    public Builder locationComponent(LocationComponent locationComponent) {
      this.locationComponent = Preconditions.checkNotNull(locationComponent);
      return this;
    }

    /**
     * The seven component fields have no fallback, while the three providers and four modules fall
     * back to new instances made with their no-argument constructors. The fallbacks are written
     * back into the Builder's fields, so a second build() on the same Builder reuses those same
     * default instances instead of creating new ones.
     */
    public NavigationComponent build() {
      if (deepLinkParserProvider == null) {
        this.deepLinkParserProvider = new RideCreationDeepLinkParser.Provider();
      }
      if (appLinkParserProvider == null) {
        this.appLinkParserProvider = new RideCreationAppLinkParser.Provider();
      }
      if (navigationViewModelFactoryProvider == null) {
        this.navigationViewModelFactoryProvider = new NavigationViewModel.Factory.Provider();
      }
      if (productPickerPrimerModule == null) {
        this.productPickerPrimerModule = new ProductPickerPrimerModule();
      }
      if (productPickerModule == null) {
        this.productPickerModule = new ProductPickerModule();
      }
      if (productModule == null) {
        this.productModule = new ProductModule();
      }
      if (onboardingPersistedValueModule == null) {
        this.onboardingPersistedValueModule = new OnboardingPersistedValueModule();
      }
      // Each check throws an IllegalStateException naming the missing class, and the checks run in
      // this order. For example, if both trackingComponent and locationComponent are unset, the
      // error names TrackingComponent, and the defaults above have already been assigned by then.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      Preconditions.checkBuilderRequirement(trackingComponent, TrackingComponent.class);
      Preconditions.checkBuilderRequirement(sessionActionsComponent, SessionActionsComponent.class);
      Preconditions.checkBuilderRequirement(environmentComponent, EnvironmentComponent.class);
      Preconditions.checkBuilderRequirement(marketingComponent, MarketingComponent.class);
      Preconditions.checkBuilderRequirement(marketingPrimerComponent, MarketingPrimerComponent.class);
      Preconditions.checkBuilderRequirement(locationComponent, LocationComponent.class);
      return new NavigationComponentImpl(deepLinkParserProvider, appLinkParserProvider, navigationViewModelFactoryProvider, productPickerPrimerModule, productPickerModule, productModule, onboardingPersistedValueModule, baseComponent, trackingComponent, sessionActionsComponent, environmentComponent, marketingComponent, marketingPrimerComponent, locationComponent);
    }
  }

  /**
   * Holds its dependencies in final fields assigned once in the constructor. Every object it
   * builds is made inside a method call, so nothing is shared between two calls to
   * navigationViewModelFactory.
   */
  private static final class NavigationComponentImpl implements NavigationComponent {
    private final NavigationComponentImpl navigationComponentImpl = this;

    private final NavigationViewModel.Factory.Provider navigationViewModelFactoryProvider;

    private final BaseComponent baseComponent;

    private final SessionActionsComponent sessionActionsComponent;

    private final LocationComponent locationComponent;

    private final TrackingComponent trackingComponent;

    private final OnboardingPersistedValueModule onboardingPersistedValueModule;

    private final ProductPickerPrimerModule productPickerPrimerModule;

    private final ProductModule productModule;

    private final ProductPickerModule productPickerModule;

    private final MarketingPrimerComponent marketingPrimerComponent;

    private final RideCreationDeepLinkParser.Provider deepLinkParserProvider;

    private final RideCreationAppLinkParser.Provider appLinkParserProvider;

    private final EnvironmentComponent environmentComponent;

    private final MarketingComponent marketingComponent;

    /**
     * The constructor only stores its arguments and calls no upstream method. A component that
     * would return null is therefore not detected here but on the first call to
     * navigationViewModelFactory.
     */
    private NavigationComponentImpl(RideCreationDeepLinkParser.Provider deepLinkParserProvider,
        RideCreationAppLinkParser.Provider appLinkParserProvider,
        NavigationViewModel.Factory.Provider navigationViewModelFactoryProvider,
        ProductPickerPrimerModule productPickerPrimerModule,
        ProductPickerModule productPickerModule, ProductModule productModule,
        OnboardingPersistedValueModule onboardingPersistedValueModule,
        BaseComponent baseComponent, TrackingComponent trackingComponent,
        SessionActionsComponent sessionActionsComponent,
        EnvironmentComponent environmentComponent, MarketingComponent marketingComponent,
        MarketingPrimerComponent marketingPrimerComponent, LocationComponent locationComponent) {

      this.navigationViewModelFactoryProvider = navigationViewModelFactoryProvider;
      this.baseComponent = baseComponent;
      this.sessionActionsComponent = sessionActionsComponent;
      this.locationComponent = locationComponent;
      this.trackingComponent = trackingComponent;
      this.onboardingPersistedValueModule = onboardingPersistedValueModule;
      this.productPickerPrimerModule = productPickerPrimerModule;
      this.productModule = productModule;
      this.productPickerModule = productPickerModule;
      this.marketingPrimerComponent = marketingPrimerComponent;
      this.deepLinkParserProvider = deepLinkParserProvider;
      this.appLinkParserProvider = appLinkParserProvider;
      this.environmentComponent = environmentComponent;
      this.marketingComponent = marketingComponent;
    }

    /**
     * Builds the Boolean onboarding flag from the shared preferences and the user auth repository.
     * Both come from baseComponent and are each checked for null before the module method runs.
     */
    private PersistedValue<Boolean> onboardingPersistedValuePersistedValueOfBoolean() {
      return OnboardingPersistedValueModule_ProvidesOnboardingPersistedValueFactory.providesOnboardingPersistedValue(onboardingPersistedValueModule, Preconditions.checkNotNull(baseComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(baseComponent.userAuthRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the product-list action from the bootstrap repository. It is reached only through
     * shouldShowProductPickerPrimerAction.
     */
    private GetAllProductsAction getAllProductsAction() {
      return ProductModule_ProvideGetAllProductsAction$lib_product_releaseFactory.provideGetAllProductsAction$lib_product_release(productModule, Preconditions.checkNotNull(baseComponent.bootstrapRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads the same sharedPreferences as selectedProductIdPersistedValueOfString but gives a
     * listener rather than a persisted value. Each call creates a separate object through the
     * module method.
     */
    private SharedPreferenceListener<String> selectedProductIdSharedPreferenceListenerOfString() {
      return ProductPickerModule_ProvideSelectedProductIdListener$lib_product_picker_releaseFactory.provideSelectedProductIdListener$lib_product_picker_release(productPickerModule, Preconditions.checkNotNull(baseComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    private PersistedValue<String> selectedProductIdPersistedValueOfString() {
      return ProductPickerModule_ProvideSelectedProductPersistedValue$lib_product_picker_releaseFactory.provideSelectedProductPersistedValue$lib_product_picker_release(productPickerModule, Preconditions.checkNotNull(baseComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Asks for a new persisted String value on every call, so the save action and the listener
     * used by the primer action come from separate module calls over one sharedPreferences source.
     */
    private SaveSelectedProductAction saveSelectedProductAction() {
      return ProductPickerModule_ProvideSaveSelectedProductAction$lib_product_picker_releaseFactory.provideSaveSelectedProductAction$lib_product_picker_release(productPickerModule, selectedProductIdPersistedValueOfString());
    }

    /**
     * Java evaluates arguments left to right, so the product-list action is built first, then the
     * listener, then the save action. A null from bootstrapRepository therefore stops construction
     * before sharedPreferences is read.
     */
    private ShouldShowProductPickerPrimerAction shouldShowProductPickerPrimerAction() {
      return ProductPickerPrimerModule_ProvideShouldShowProductPrimerAction$lib_product_picker_releaseFactory.provideShouldShowProductPrimerAction$lib_product_picker_release(productPickerPrimerModule, getAllProductsAction(), selectedProductIdSharedPreferenceListenerOfString(), saveSelectedProductAction());
    }

    /**
     * Depends only on the bootstrap repository, which is read here again rather than shared with
     * the other actions.
     */
    private DefaultShouldShowFailedPaymentsPrimingAction defaultShouldShowFailedPaymentsPrimingAction(
        ) {
      return new DefaultShouldShowFailedPaymentsPrimingAction(Preconditions.checkNotNull(baseComponent.bootstrapRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs both the bootstrap and user profile repositories from baseComponent, each checked for
     * null.
     */
    private DefaultUserHasMissingEmailAction defaultUserHasMissingEmailAction() {
      return new DefaultUserHasMissingEmailAction(Preconditions.checkNotNull(baseComponent.bootstrapRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(baseComponent.userProfileRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Takes thirteen arguments from four components and five private helpers. Because nothing is
     * cached, one call here reads bootstrapRepository four times: once directly and once each
     * through the product-list, failed-payments and missing-email helpers. It reads
     * sharedPreferences three times, through the onboarding flag, the listener and the persisted
     * value, and reads userAuthRepository twice. A null from any of them throws before the action
     * is created.
     */
    private DefaultDetectWorkflowAction defaultDetectWorkflowAction() {
      return new DefaultDetectWorkflowAction(Preconditions.checkNotNull(baseComponent.userAuthRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(baseComponent.bootstrapRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(sessionActionsComponent.startSessionAction(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(baseComponent.userProfileRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(baseComponent.currentRideRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(locationComponent.shouldSuppressLocationPermissionRationaleAction(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(locationComponent.checkLocationPermissionAction(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(trackingComponent.trackingConfiguration(), "Cannot return null from a non-@Nullable component method"), onboardingPersistedValuePersistedValueOfBoolean(), shouldShowProductPickerPrimerAction(), Preconditions.checkNotNull(marketingPrimerComponent.shouldShowMarketingPrimerAction(), "Cannot return null from a non-@Nullable component method"), defaultShouldShowFailedPaymentsPrimingAction(), defaultUserHasMissingEmailAction());
    }

    /**
     * Builds the ride-creation deep-link parser from the Android resources held by baseComponent.
     */
    private DeepLinkParser provide() {
      return RideCreationDeepLinkParser_Provider_ProvideFactory.provide(deepLinkParserProvider, Preconditions.checkNotNull(baseComponent.resources(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the app-link parser from the current environment rather than from resources, so a
     * null environment fails here and not in the deep-link parser above.
     */
    private DeepLinkParser provideRideCreationAppLinkParser() {
      return RideCreationAppLinkParser_Provider_ProvideRideCreationAppLinkParserFactory.provideRideCreationAppLinkParser(appLinkParserProvider, Preconditions.checkNotNull(environmentComponent.currentEnvironment(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The builder is sized for three entries, one per parser. The first two get their dependencies
     * through the helpers above, while FirebaseRideDeepLinkParser is created directly with no
     * arguments. The first two are built left to right, so a failure in provide() stops the set
     * before the app-link parser is built.
     */
    private Set<DeepLinkParser> setOfDeepLinkParser() {
      return SetBuilder.<DeepLinkParser>newSetBuilder(3).add(provide()).add(provideRideCreationAppLinkParser()).add(new FirebaseRideDeepLinkParser()).build();
    }

    /**
     * Wraps the set of three parsers in a single MasterDeepLinkParser. A new set and a new master
     * parser are made on every call.
     */
    private MasterDeepLinkParser masterDeepLinkParser() {
      return new MasterDeepLinkParser(setOfDeepLinkParser());
    }

    @Override
    public NavigationViewModel.Factory navigationViewModelFactory() {
      // Arguments are evaluated left to right, so the whole workflow-detection graph is built
      // before any deep-link parser. A null messageCenterStream is detected last, after all the
      // other objects have already been created.
      return NavigationViewModel_Factory_Provider_ProvideFactoryFactory.provideFactory(navigationViewModelFactoryProvider, defaultDetectWorkflowAction(), masterDeepLinkParser(), Preconditions.checkNotNull(marketingComponent.messageCenterStream(), "Cannot return null from a non-@Nullable component method"));
    }
  }
}
