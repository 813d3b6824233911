/*
 * Hosts the app's shell screen: it inflates the main layout, wires the navigation drawer, forwards
 * lifecycle and intents to an ActivityNavigationDelegate, and turns one-shot actions from seven
 * activity-scoped view models into dialogs, snackbars, toasts and navigation. The
 * outdated-version, terms-of-service and unauthorized strategies are rebuilt on every access from
 * the fragment currently on top, so a screen can suppress them through StrategyOverrides. In
 * onCreate the delegate starts first, then the layout is inflated, view and view models are bound,
 * and only then is the activity injected and the drawer attached. Drawer clicks start workflows
 * through the navigator and then close the drawer.
 */
package com.dormeria.ui.screens.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.BaseComponent
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.ActivityMainBinding
import com.dormeria.feature.help.legal.LegalFragment
import com.dormeria.lib.compose.theme.IokiTheme
import com.dormeria.lib.environment.Environment
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.location.actions.RefreshLocationPermissionAction
import com.dormeria.lib.navigation.drawer.DrawerRepository
import com.dormeria.lib.navigation.drawer.view.attachNavigationDrawer
import com.dormeria.lib.navigator.FragmentFactoryProvider
import com.dormeria.lib.navigator.Navigator
import com.dormeria.lib.navigator.NavigatorProvider
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.destination.FragmentFactory
import com.dormeria.lib.product.picker.dialog.createProductPickerDialog
import com.dormeria.lib.root.viewmodel.RootCheckerViewModel
import com.dormeria.plugins.fcm.FcmTokenUpdater
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.edgetoedge.enableEdgeToEdgeContent
import com.dormeria.ui.navigation.ActivityNavigationDelegate
import com.dormeria.ui.navigation.dagger.DaggerFragmentFactoryComponent
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.DrawerBehaviorOverride
import com.dormeria.ui.screens.StrategyOverrides
import com.dormeria.ui.screens.strategies.GoogleProviderUpdateStrategy
import com.dormeria.ui.screens.strategies.IokiStrategy
import com.dormeria.ui.screens.strategies.OutDatedVersionStrategy
import com.dormeria.ui.screens.strategies.PROVIDER_UPDATE_REQUEST_CODE
import com.dormeria.ui.screens.strategies.TermsOfServiceStrategy
import com.dormeria.ui.screens.strategies.UserUnauthorizedStrategy
import com.dormeria.ui.widgets.NavigationViewItemId
import com.dormeria.ui.widgets.SnackbarHost
import com.dormeria.ui.widgets.showCustomSnackbar
import com.dormeria.ui.widgets.showSnackbar
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.openUrl
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.logger.logFragmentsLifecycle
import com.dormeria.utils.setAccessibilityRole
import javax.inject.Inject

class MainActivity : AppCompatActivity(), SnackbarHost, NavigatorProvider, FragmentFactoryProvider {

    /**
     * Each view model comes lazily from the app-wide factory and is scoped to this activity, so it
     * survives configuration changes; bindViewModels in onCreate is its first access.
     */
    private val notificationsViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[GlobalNotificationsViewModel::class.java]
    }

    private val termsOfServiceViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[TermsOfServiceViewModel::class.java]
    }

    private val outdatedVersionViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[OutdatedVersionViewModel::class.java]
    }

    private val navigationViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[NavigationDrawerViewModel::class.java]
    }

    private val userUnauthorizedViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[UserUnauthorizedViewModel::class.java]
    }

    private val clientTimeOffsetViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[ClientTimeOffsetViewModel::class.java]
    }

    private val rootCheckerViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory,
        )[RootCheckerViewModel::class.java]
    }

    /**
     * Built once per activity instance and exposed through FragmentFactoryProvider.
     */
    override val fragmentFactory: FragmentFactory =
        DaggerFragmentFactoryComponent.builder().build().fragmentFactory()

    /**
     * Fixed to Enabled here: onPostResume asks it to check for updates and onActivityResult asks
     * it to retry when the provider update request returns.
     */
    private val googleProviderUpdateStrategy: GoogleProviderUpdateStrategy =
        GoogleProviderUpdateStrategy.Enabled

    /**
     * Lazy because it needs this activity; its first use is in onCreate.
     */
    private val navigationDelegate by lazy { ActivityNavigationDelegate(this) }

    /**
     * Set only by AppComponent.inject in onCreate, so it is not readable before that call.
     */
    @Inject
    lateinit var environment: Environment

    @Inject
    lateinit var drawerRepository: DrawerRepository

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityMainBinding

    private val fcmTokenUpdater: FcmTokenUpdater = BaseComponent.instance.fcmTokenUpdater()
    private val refreshLocationPermissionAction: RefreshLocationPermissionAction =
        LocationComponent.instance.refreshLocationPermissionAction()

    /**
     * Snackbars shown through SnackbarHost attach to the coordinator layout.
     */
    override fun getRootLayout(): View {
        return binding.rootCoordinatorLayout
    }

    /**
     * A null disabledStrategies list counts as nothing disabled.
     */
    private fun StrategyOverrides.isDisabled(strategy: IokiStrategy): Boolean {
        return disabledStrategies?.contains(strategy) ?: false
    }

    /**
     * If the top fragment implements StrategyOverrides and lists OutDatedVersion, this is
     * Disabled; a top fragment without overrides, or no top fragment, gives Enabled.
     */
    private val outDatedVersionStrategy: OutDatedVersionStrategy
        get() {
            val overrides = navigationDelegate.topHeadedFragment as? StrategyOverrides
            val disabled = overrides?.isDisabled(IokiStrategy.OutDatedVersion) ?: false

            return if (disabled) {
                OutDatedVersionStrategy.Disabled
            } else {
                OutDatedVersionStrategy.Enabled
            }
        }

    /**
     * Uses the same top-fragment rule as the outdated-version strategy, keyed on TermsOfService.
     */
    private val termsOfServiceStrategy: TermsOfServiceStrategy
        get() {
            val overrides = navigationDelegate.topHeadedFragment as? StrategyOverrides
            val disabled = overrides?.isDisabled(IokiStrategy.TermsOfService) ?: false

            return if (disabled) {
                TermsOfServiceStrategy.Disabled
            } else {
                TermsOfServiceStrategy.Enabled
            }
        }

    /**
     * Uses the same top-fragment rule, keyed on Unauthorized, and is read only when an action
     * fires, so the screen on top at that moment decides.
     */
    private val userUnauthorizedStrategy: UserUnauthorizedStrategy
        get() {
            val overrides = navigationDelegate.topHeadedFragment as? StrategyOverrides
            val disabled = overrides?.isDisabled(IokiStrategy.Unauthorized) ?: false

            return if (disabled) {
                UserUnauthorizedStrategy.Disabled
            } else {
                UserUnauthorizedStrategy.Enabled
            }
        }

    override val navigator: Navigator
        get() = navigationDelegate.navigator

    /**
     * The order matters: binding needs the inflated layout, and attachNavigationDrawer needs
     * drawerRepository, which exists only after injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationDelegate.onCreate()

        logFragmentsLifecycle()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdgeToEdgeContent()

        bindView()
        bindViewModels()

        // bindView and bindViewModels read drawerRepository only inside click listeners that run
        // later, so injecting after them still works, but attachNavigationDrawer must come after
        // this line.
        AppComponent.instance.inject(this)
        attachNavigationDrawer(lifecycle, binding.drawerLayout, drawerRepository)
        // Called once per activity creation, not on every onStart.
        navigationViewModel.onStart()

        setupAccessibility()
    }

    /**
     * The product picker header is announced as a button with its own description, the legal and
     * imprint texts as links, and logout as a button.
     */
    private fun setupAccessibility() {
        binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.root.apply {
            contentDescription = getString(R.string.product_picker_contentdescription)
            setAccessibilityRole(R.string.accessibility_role_button)
        }
        binding.navigationView.binding.legalTextView.setAccessibilityRole(R.string.accessibility_role_link)
        binding.navigationView.binding.imprintTextView.setAccessibilityRole(R.string.accessibility_role_link)
        binding.navigationView.binding.logoutButton.setAccessibilityRole(R.string.accessibility_role_button)
    }

    /**
     * setIntent makes later getIntent calls return this newest intent rather than the one that
     * first started the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigationDelegate.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Lets content draw behind the system bars while fitting the navigation view to the insets,
     * with no extra fit options.
     */
    private fun setupEdgeToEdgeContent() {
        enableEdgeToEdgeContent()
        EdgeToEdge(window).apply {
            fit(binding.navigationView) { }
            build()
        }
    }

    /**
     * Only an override with drawerLayoutEnabled false locks the drawer; null or true unlocks it,
     * so a screen without an override always gets a usable drawer.
     */
    internal fun configureDrawerLayout(behaviorOverride: DrawerBehaviorOverride?) {
        if (behaviorOverride == null) {
            drawerRepository.unlock()
        } else if (behaviorOverride.drawerLayoutEnabled) {
            drawerRepository.unlock()
        } else {
            drawerRepository.lock()
        }
    }

    /**
     * Each overload registers observers with this activity as lifecycle owner; the order only
     * affects observer registration.
     */
    private fun bindViewModels() {
        bind(notificationsViewModel)
        bind(termsOfServiceViewModel)
        bind(outdatedVersionViewModel)
        bind(userUnauthorizedViewModel)
        bind(navigationViewModel)
        bind(clientTimeOffsetViewModel)
        bind(rootCheckerViewModel)
    }

    /**
     * The permission is also refreshed in onStart, so returning from the background refreshes it
     * twice, and a dialog that only pauses the activity still triggers this refresh.
     */
    override fun onResume() {
        super.onResume()
        notificationsViewModel.onRefresh()
        refreshLocationPermissionAction.invoke()
    }

    /**
     * Request codes not handled here go only to the default handling in super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PROVIDER_UPDATE_REQUEST_CODE) {
            googleProviderUpdateStrategy.retry()
        }
        // The location settings resolution (request 1) is started from the activity; its screen
        // checks the result.
        @Suppress("DEPRECATION")
        if (requestCode == 1) navigationDelegate.topHeadedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs after fragments have resumed, so each return to the foreground checks the provider
     * again.
     */
    override fun onPostResume() {
        super.onPostResume()
        googleProviderUpdateStrategy.checkForUpdates(this)
    }

    override fun onStart() {
        super.onStart()
        // The start's workflow detection reads the permission, so it must be current before.
        refreshLocationPermissionAction.invoke()
        navigationDelegate.onStart()
        // Clears any earlier token error each time the activity becomes visible.
        fcmTokenUpdater.resetTokenError()
    }

    /**
     * The delegate stops before super.onStop, so it still sees the activity started.
     */
    override fun onStop() {
        navigationDelegate.onStop()
        super.onStop()
    }

    /**
     * An open drawer takes the back press first; otherwise a top workflow fragment implementing
     * BackPressSupport can consume it by returning true; only then does the default back handling
     * run.
     */
    override fun onBackPressed() {
        if (drawerRepository.close()) return
        if ((navigationDelegate.topWorkflowFragment as? BackPressSupport)?.onBackPressed() == true) return
        super.onBackPressed()
    }

    /**
     * Uses the apply receiver's binding, the navigation view's own header and footer views, not
     * the activity layout binding.
     */
    private fun bindView() {
        binding.navigationView.apply {
            setNavigationItemSelectedListener(::onNavigationItemClicked)
            binding.logoutButton.setOnClickListener { showLogoutDialog() }
            // Shows the version name from resources inside the short version template.
            binding.versionTextView.text =
                getString(R.string.common_version_short, getString(R.string.version_name))
            binding.legalTextView.setOnClickListener {
                navigator.navigateTo(LegalFragment.newInstance())
                // Navigation is requested before the drawer closes, so the new screen is already
                // on its way while the drawer animates shut.
                drawerRepository.close(false)
            }
            binding.imprintTextView.setOnClickListener {
                navigationViewModel.onImprintClicked()
                drawerRepository.close(false)
            }
        }
    }

    /**
     * Only the positive button logs out; cancel just dismisses.
     */
    private fun showLogoutDialog() {
        MaterialAlertDialogBuilder(this).setTitle(R.string.account_logout)
            .setMessage(R.string.account_logout_confirm)
            .setPositiveButton(R.string.account_logout) { _, _ -> navigationViewModel.logOut() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }.show()
    }

    /**
     * Ids without a case start nothing, but the drawer still closes for every id.
     */
    private fun onNavigationItemClicked(id: NavigationViewItemId) {
        when (id) {
            NavigationViewItemId.ACCOUNT -> navigator.startWorkflow(Destination.User.Account)
            NavigationViewItemId.MESSAGE_CENTER -> run {
                navigator.startWorkflow(Destination.User.MessageCenter)
            }

            // Bookings is started with false for every drawer tap.
            NavigationViewItemId.BOOKED_RIDES -> navigator.startWorkflow(Destination.Bookings(false))
            NavigationViewItemId.PAYMENT -> navigator.startWorkflow(Destination.Payment.Overview)
            NavigationViewItemId.PROMOS -> navigator.startWorkflow(Destination.User.Discounts)
            NavigationViewItemId.REFERRALS -> navigator.startWorkflow(Destination.User.Referrals)
            NavigationViewItemId.SUPPORT -> navigator.startWorkflow(Destination.Generic.Support)
            else -> {}
        }
        drawerRepository.close(false)
    }

    /**
     * The strategy getter runs inside each callback, so the screen on top when the action fires
     * decides whether the login screen or the error snackbar appears.
     */
    private fun bind(viewModel: UserUnauthorizedViewModel) {
        with(viewModel) {
            bind(this@MainActivity, actionShowLoginScreen) {
                userUnauthorizedStrategy.showLoginScreen(navigator)
            }
            bind(this@MainActivity, actionShowErrorMessage) {
                userUnauthorizedStrategy.showErrorMessage { message -> showSnackbar(message) }
            }
        }
    }

    private fun bind(viewModel: TermsOfServiceViewModel) {
        bind(this, viewModel.actionShowTermsOfServiceUpdated) {
            termsOfServiceStrategy.showDialog(supportFragmentManager)
        }
    }

    /**
     * The action carries a pair, passed through as the dialog's first and second arguments.
     */
    private fun bind(viewModel: OutdatedVersionViewModel) {
        bind(this, viewModel.actionShowVersionUpdate) {
            outDatedVersionStrategy.showAppVersionOutdatedDialog(this, it.first, it.second)
        }
    }

    /**
     * Each notification gets its own ComposeView inside a custom snackbar; dismissing closes that
     * snackbar and reports the notification back to the view model.
     */
    private fun bind(viewModel: GlobalNotificationsViewModel) = with(viewModel) {
        bind(this@MainActivity, actionNotify) { notification ->
            val container = ComposeView(this@MainActivity)
            // The snackbar exists before the content is set, so the dismiss callback can capture
            // it.
            val snackbar = showCustomSnackbar(this@MainActivity, container)
            container.setContent {
                IokiTheme {
                    AnnouncementContent(
                        notification = notification,
                        onNotificationDismissed = {
                            snackbar.dismiss()
                            viewModel.onNotificationDismissed(it)
                        },
                        onAdditionalUrlClicked = { link ->
                            openUrl(link)
                        },
                    )
                }
            }
        }
    }

    private fun bind(viewModel: NavigationDrawerViewModel) = with(viewModel) {
        // The environment label is read once at bind time and not observed, and is shown only when
        // a value is present.
        val environmentText = environmentText
        binding.navigationView.binding.environmentTextView.visible(environmentText.isPresent)
        environmentText.value?.let { binding.navigationView.binding.environmentTextView.text = it }

        // For a present logo the dark or light URL is chosen from the current theme; an absent
        // value loads the bundled logo drawable instead.
        bind(this@MainActivity, productLogo) { logo ->
            Glide.with(binding.navigationView.binding.productLogo).run {
                logo.value?.let {
                    val url = if (isDarkThemeOn()) it.darkModeUrl else it.lightModeUrl
                    load(url)
                }
                    ?: load(R.drawable.ic_ioki_logo)
            }
                .into(binding.navigationView.binding.productLogo)
        }
        // The drawer closes before the view model is told, so the product picker dialog it may
        // trigger appears over the content rather than the drawer.
        binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.root.setOnClickListener {
            drawerRepository.close(false)
            onProductPickerClicked()
        }
        bind(this@MainActivity, usersName) { (firstName, lastName) ->
            binding.navigationView.binding.navDrawerHeader.firstName.text = firstName
            binding.navigationView.binding.navDrawerHeader.lastName.text = lastName
        }
        bind(
            this@MainActivity,
            productPickerVisible,
        ) { visible -> binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.root.visible(visible) }
        bind(this@MainActivity, selectedProductName) {
            binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.navigationHeaderProductPickerProductName.text =
                it
        }
        // Any state other than Disabled enables the item, but the new-items marker is set only for
        // Enabled with newItems true.
        bind(this@MainActivity, messageCenter) {
            val enabled = it != MessageCenterState.Disabled
            val newItems = it is MessageCenterState.Enabled && it.newItems
            binding.navigationView.updateItem(
                id = NavigationViewItemId.MESSAGE_CENTER,
                enabled = enabled,
                newItems = newItems,
            )
        }
        // The payment, promo and referral items follow their flags every time a new value arrives.
        bind(this@MainActivity, paymentsOptionEnabled) {
            binding.navigationView.updateItem(
                id = NavigationViewItemId.PAYMENT,
                enabled = it,
            )
        }
        bind(this@MainActivity, promoCodesEnabled) {
            binding.navigationView.updateItem(
                id = NavigationViewItemId.PROMOS,
                enabled = it,
            )
        }
        bind(this@MainActivity, referralsEnabled) {
            binding.navigationView.updateItem(
                id = NavigationViewItemId.REFERRALS,
                enabled = it,
            )
        }
        // The view model supplies the products, the current choice and the selection callback, so
        // the dialog keeps no state of its own.
        bind(this@MainActivity, actionShowProductPickerDialog) {
            createProductPickerDialog(
                context = this@MainActivity,
                products = it.products,
                previouslySelectedProduct = it.selectedProduct,
                onSelected = it.onSelected,
            ).show()
        }
        // The message is resolved against this activity, so it uses its resources and locale.
        bind(this@MainActivity, actionProductChanged) {
            Toast.makeText(this@MainActivity, it.resolve(this@MainActivity), Toast.LENGTH_LONG).show()
        }
        bind(this@MainActivity, actionShowUrl) { openUrl(it) }
    }

    /**
     * The positive button opens the system date settings so the user can correct the clock; cancel
     * only closes the dialog.
     */
    private fun bind(viewModel: ClientTimeOffsetViewModel) {
        bind(this, viewModel.actionShowTimeOffsetWarning) {
            MaterialAlertDialogBuilder(this).setTitle(R.string.time_offset_warning_title)
                .setMessage(R.string.time_offset_warning_message)
                .setNegativeButton(R.string.common_cancel) { _, _ -> }
                .setPositiveButton(R.string.time_offset_warning_positive_button) { _, _ ->
                    startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
                }.show()
        }
    }

    /**
     * The warning is informational only: OK has no handler and the activity keeps running.
     */
    private fun bind(viewModel: RootCheckerViewModel) {
        bind(this, viewModel.actionShowRootWarning) {
            MaterialAlertDialogBuilder(this).setTitle(R.string.root_warning_title)
                .setMessage(R.string.root_warning_message)
                .setPositiveButton(R.string.common_ok, null).show()
        }
    }
}
