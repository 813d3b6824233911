/*
 * Hosts the location permission rationale screen and forwards the OK and Later buttons to
 * PermissionRationaleViewModel. When the ViewModel reports completion, the navigator workflow is
 * finished. The workflow is also finished when a result arrives for request code 1, whatever its
 * result code. Code 1 is the one the ViewModel uses to launch the location settings resolution.
 */
package com.dormeria.ui.screens.permissions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dormeria.databinding.FragmentPermissionBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.strategies.IokiStrategy
import com.dormeria.utils.binding.bind
import io.reactivex.disposables.CompositeDisposable

class PermissionRationaleFragment : IokiFragment<FragmentPermissionBinding>() {

    override val drawerLayoutEnabled: Boolean = false

    override val disabledStrategies: List<IokiStrategy> = listOf(IokiStrategy.TermsOfService)

    val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * The ViewModel comes from ViewModelFactory through the fragment's viewModels delegate, so it
     * is scoped to this fragment rather than to the activity.
     */
    private val viewModel: PermissionRationaleViewModel by viewModels { ViewModelFactory }

    override val viewBindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentPermissionBinding
        get() = FragmentPermissionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(view) { Edge.Top }
            build()
        }
        binding.okButton.setOnClickListener {
            // The host activity is passed because both the permission request and any settings
            // resolution are started against it.
            viewModel.requestPermission(activity = requireActivity())
        }
        binding.laterButton.setOnClickListener {
            viewModel.onLaterClicked()
        }
        // This binding happens in the same call as the listener setup, so the subscription exists
        // before any click can produce an event.
        bindViewModel(viewModel)
    }

    private fun bindViewModel(viewModel: PermissionRationaleViewModel) {
        with(viewModel) {
            bind(onPermissionCompleted) {
                navigator.finishWorkflow()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is used when resolving the location settings
        if (requestCode == 1) {
            // Finishes no matter what resultCode is, so cancelling the settings dialog also closes
            // this screen.
            navigator.finishWorkflow()
        } else {
            // Any other request code goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun newInstance() = PermissionRationaleFragment()
    }
}
