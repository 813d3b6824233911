/*
 * A ConstraintLayout with done, details and ticket buttons that lets callers set each button's
 * click listener and pick one of four button arrangements. showView switches which buttons are
 * visible. In the two modes that show a second button, it also moves the details button's end edge
 * against that button.
 */
package com.dormeria.ui.screens.ride.status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dormeria.databinding.ViewRideStatusBottomBinding
import com.dormeria.utils.extensions.visible

class RideStatusBottomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    enum class View {
        Empty,
        Details,
        DetailsWithDone,
        DetailsWithTicket
    }

    /**
     * The layout is inflated into this view, so the buttons are children of this ConstraintLayout
     * and the ConstraintSet calls below can find them by id.
     */
    private val binding = ViewRideStatusBottomBinding.inflate(LayoutInflater.from(context), this)

    fun doneButtonClickListener(listener: android.view.View.OnClickListener) {
        binding.doneButton.setOnClickListener(listener)
    }

    fun detailsButtonClickListener(listener: android.view.View.OnClickListener) {
        binding.detailsButton.setOnClickListener(listener)
    }

    fun ticketButtonClickListener(listener: android.view.View.OnClickListener) {
        binding.ticketButton.setOnClickListener(listener)
    }

    /**
     * Empty and Details only change visibility. They leave in place any details-button anchor that
     * an earlier DetailsWithDone or DetailsWithTicket call applied.
     */
    fun showView(view: View) {
        when (view) {
            View.Empty -> {
                binding.doneButton.visible(false)
                binding.detailsButton.visible(false)
                binding.ticketButton.visible(false)
            }
            View.Details -> {
                binding.doneButton.visible(false)
                binding.detailsButton.visible(true)
                binding.ticketButton.visible(false)
            }
            View.DetailsWithDone -> {
                binding.doneButton.visible(true)
                binding.detailsButton.visible(true)
                binding.ticketButton.visible(false)

                // Cloning first copies every existing constraint, so only the details button's end
                // anchor is replaced before the set is applied back to this layout.
                ConstraintSet().let {
                    it.clone(this)
                    it.connect(binding.detailsButton.id, ConstraintSet.END, binding.doneButton.id, ConstraintSet.START)
                    it.applyTo(this)
                }
            }
            View.DetailsWithTicket -> {
                binding.doneButton.visible(false)
                binding.detailsButton.visible(true)
                binding.ticketButton.visible(true)

                // This is the same rewiring as DetailsWithDone but targets the ticket button, so
                // switching between the two modes moves the details button's anchor each time.
                ConstraintSet().let {
                    it.clone(this)
                    it.connect(binding.detailsButton.id, ConstraintSet.END, binding.ticketButton.id, ConstraintSet.START)
                    it.applyTo(this)
                }
            }
        }
    }
}
