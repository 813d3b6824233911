/*
 * Shows the concessionary fare screen, whose apply button opens an email to a support address
 * given at creation. newInstance stores the address as a fragment argument. onViewCreated fits the
 * app bar and root view to the top and bottom edges. It then wires the button, which builds the
 * email from string resources and passes any send error to showError.
 */
package com.dormeria.ui.screens.account.concessionary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dormeria.R
import com.dormeria.databinding.FragmentConcessionaryFareBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.sendEmail

class ConcessionaryFareFragment : IokiFragment<FragmentConcessionaryFareBinding>() {

    /**
     * Set only in newInstance and read when the apply button is tapped.
     */
    private var supportEmailArg: String by FragmentArgumentDelegate()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConcessionaryFareBinding =
        FragmentConcessionaryFareBinding::inflate

    /**
     * Each access sets the title on the included toolbar again.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.concessionary_fare_caption)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(view) { Edge.Bottom }
            build()
        }

        bindView()
    }

    private fun bindView() {
        // Subject and body are read once when the view is bound, not on each click.
        val subject = resources.getString(R.string.concessionary_fare_email_subject)
        val body = resources.getString(R.string.concessionary_fare_email_body)
        binding.applyNow.setOnClickListener {
            // No cc recipients are added.
            val cc = TextRef.EMPTY
            sendEmail(
                TextRef.string(supportEmailArg),
                TextRef.string(subject),
                TextRef.string(body),
                cc
            ) { showError(it) }
        }
    }

    companion object {
        fun newInstance(supportEmail: String) = ConcessionaryFareFragment().also {
            it.supportEmailArg = supportEmail
        }
    }
}
