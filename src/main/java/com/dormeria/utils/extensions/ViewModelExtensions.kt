/*
 * Deprecated helpers that get a ViewModel scoped to an activity or fragment through the app-wide
 * factory from AppComponent, then optionally run a setup block on it.
 */
package com.dormeria.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.dagger.component.AppComponent
import com.dormeria.ui.screens.ViewModelHolder

@Deprecated("Create viewmodels using a custom factory instead")
inline fun <reified T : ViewModel> FragmentActivity.getViewModel(noinline body: (T.() -> Unit)? = null): T {
    val viewModelProvider = ViewModelProvider(this, AppComponent.instance.viewModelFactory)
    val vm = viewModelProvider[T::class.java]
    // The block runs on every call, even when the provider returns an instance it already holds,
    // so the block must tolerate repeated setup.
    body?.invoke(vm)
    return vm
}

@Deprecated("Create viewmodels using a custom factory instead")
inline fun <reified T : ViewModel> Fragment.getViewModel(noinline body: (T.() -> Unit)? = null): T {
    // Scoped to the fragment's own store, so the instance is not shared with the host activity.
    val viewModelProvider = ViewModelProvider(this, AppComponent.instance.viewModelFactory)
    val vm = viewModelProvider[T::class.java]
    body?.invoke(vm)
    return vm
}

@Deprecated("Create viewmodels using a custom factory instead")
inline fun <reified T : ViewModelHolder> Fragment.getViewModelHolder(noinline body: (T.() -> Unit)? = null): T {
    val viewModelProvider = ViewModelProvider(this, AppComponent.instance.viewModelFactory)
    val vm = viewModelProvider[T::class.java]
    body?.invoke(vm)
    return vm
}
