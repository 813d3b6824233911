/*
 * Base class for screens that use view binding, holding the binding only while a view exists.
 * onViewCreated adds a back arrow to the toolbar, blocks touches from reaching screens underneath,
 * sets elevation on Android 10 and then calls the accessibility hook. It expects to be a child of
 * a container fragment, because its back-stack count drives the arrow and the elevation. At most
 * one snackbar is tracked, and it is dismissed when the view is destroyed.
 */
package com.dormeria.ui.screens

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.createSnackbar

abstract class IokiFragment<B : ViewBinding> :
    Fragment(),
    DrawerBehaviorOverride,
    StrategyOverrides {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: B? = null
    private var snackbar: Snackbar? = null

    /**
     * Throws a NullPointerException when read outside that window.
     */
    val binding: B get() = _binding!!

    /**
     * Called with attachToParent false, because the fragment manager attaches the returned root.
     */
    protected abstract val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = viewBindingInflater(inflater, container, false)
        return binding.root
    }

    /**
     * Subclasses must call super, or the back arrow, touch blocking, elevation and accessibility
     * hook are skipped.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.let { setupBackNavigation(it) }
        preventClicksOnUnderlyingViews(view)
        applyElevationFixForAndroid10(view)
        onSetupAccessibility()
    }

    @CallSuper
    override fun onDestroyView() {
        // Dismisses the snackbar before the references are dropped, so it does not outlive the
        // view.
        dismissSnackbar()
        snackbar = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Runs last in onViewCreated, when the binding is already available.
     */
    protected open fun onSetupAccessibility() = Unit

    /**
     * Only subclasses that return a toolbar get the back arrow.
     */
    protected open val toolbar: Toolbar? get() = null

    fun showSnackbar(
        text: TextRef,
        targetView: View? = view,
        anchorView: View? = null,
        dismissText: TextRef = TextRef.stringRes(R.string.common_dismiss),
        dismissAction: (() -> Unit)? = null,
        length: Int = Snackbar.LENGTH_INDEFINITE,
        canSwipeToDismiss: Boolean = true,
        maxLines: Int = 2,
    ) {
        // Only one snackbar is shown at a time. If createSnackbar returns null, the field becomes
        // null and nothing is shown.
        dismissSnackbar()
        snackbar = this.createSnackbar(
            text = text,
            targetView = targetView,
            anchorView = anchorView,
            duration = length,
            dismissText = dismissText,
            dismissAction = dismissAction,
            canSwipeToDismiss = canSwipeToDismiss,
            maxLines = maxLines,
        )
            ?.apply { show() }
    }

    private fun dismissSnackbar() = snackbar?.dismiss()

    private fun applyElevationFixForAndroid10(view: View) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Each deeper screen draws above those beneath it. For example, with two back-stack
            // entries this gives 3 dp, converted to pixels using the system display metrics.
            val elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                requireParentFragment().childFragmentManager.backStackEntryCount + 1f,
                Resources.getSystem().displayMetrics,
            )
            ViewCompat.setElevation(view, elevation)
        }
    }

    private fun setupBackNavigation(toolbar: Toolbar) {
        // Throws an IllegalStateException when the fragment is not a child of another fragment.
        val containerFragment: Fragment = requireParentFragment()
        // With zero entries, the toolbar gets no navigation icon.
        if (containerFragment.childFragmentManager.backStackEntryCount > 0) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar.setNavigationContentDescription(R.string.common_back)
            toolbar.setNavigationOnClickListener {
                // Goes through the activity's back handling, the same path as the system back
                // button.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Earlier screens stay in the container under this one, so without this their views could
     * receive taps.
     */
    private fun preventClicksOnUnderlyingViews(view: View) {
        // Consume touch events
        view.setOnTouchListener { _, _ -> true }
    }
}
