/*
 * Registers ViewModel implementations into a Dagger map keyed by the class named in each
 * ViewModelKey, and binds ViewModelFactory as the ViewModelProvider.Factory. Every @IntoMap method
 * below adds one map entry, and Dagger builds the whole map. No objects are created here: each
 * @Binds method only declares which injected implementation answers a request, so a new screen
 * model needs a new abstract method with its own distinct key.
 */
package com.dormeria.dagger.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.dagger.ViewModelKey
import com.dormeria.lib.root.viewmodel.RootCheckerViewModel
import com.dormeria.ui.screens.ViewModelFactory
import com.dormeria.ui.screens.account.editname.DefaultEditNameViewModel
import com.dormeria.ui.screens.account.editname.EditNameViewModel
import com.dormeria.ui.screens.main.ClientTimeOffsetViewModel
import com.dormeria.ui.screens.main.DefaultNavigationDrawerViewModel
import com.dormeria.ui.screens.main.GlobalNotificationsViewModel
import com.dormeria.ui.screens.main.NavigationDrawerViewModel
import com.dormeria.ui.screens.main.OutdatedVersionViewModel
import com.dormeria.ui.screens.main.TermsOfServiceViewModel
import com.dormeria.ui.screens.main.UserUnauthorizedViewModel
import com.dormeria.ui.screens.payment.credits.CreditsViewModel
import com.dormeria.ui.screens.ride.status.details.RideDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory receives the instance Dagger supplies for
     * ViewModelFactory.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * In this entry and most others, the key is the bound class itself, so a lookup by that class
     * yields an instance of it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ClientTimeOffsetViewModel::class)
    internal abstract fun timeOffset(viewModel: ClientTimeOffsetViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GlobalNotificationsViewModel::class)
    internal abstract fun globals(viewModel: GlobalNotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RootCheckerViewModel::class)
    internal abstract fun rootChecker(viewModel: RootCheckerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserUnauthorizedViewModel::class)
    internal abstract fun userUnauthorized(viewModel: UserUnauthorizedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsOfServiceViewModel::class)
    internal abstract fun terms(viewModel: TermsOfServiceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OutdatedVersionViewModel::class)
    internal abstract fun outdated(viewModel: OutdatedVersionViewModel): ViewModel

    /**
     * The key is the EditNameViewModel type, but the bound value is DefaultEditNameViewModel, so a
     * lookup by the abstraction gets the default implementation. Dagger reports an error if two
     * entries share a key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EditNameViewModel::class)
    internal abstract fun editName(viewModel: DefaultEditNameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreditsViewModel::class)
    internal abstract fun credits(viewModel: CreditsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RideDetailsViewModel::class)
    internal abstract fun ridedetails(viewModel: RideDetailsViewModel): ViewModel

    /**
     * Like editName, this maps the NavigationDrawerViewModel type to its default implementation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NavigationDrawerViewModel::class)
    internal abstract fun navigation(viewModel: DefaultNavigationDrawerViewModel): ViewModel
}
