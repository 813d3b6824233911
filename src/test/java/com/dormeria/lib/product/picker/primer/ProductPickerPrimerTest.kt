/*
 * Checks the product picker in two places: the primer shown at the first start, and the picker in
 * the drawer header. The first test picks the second product in the primer and expects ride
 * creation to book it, with "Now" and no "Later" and its name in the drawer. The second test
 * starts on the night product, switches to the first listed product through the header's dialog,
 * and expects a toast, a "Later" step, the new name and a different logo bitmap.
 */
package com.dormeria.lib.product.picker.primer

import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.product.picker.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import com.dormeria.testing.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ProductPickerPrimerTest {

    /** The product picked at the first start is the one ride creation books: the night one offers no "Later". */
    @Test
    fun pickedProductIsUsedByRideCreation() {
        // Starting with no product chosen makes the app show the primer.
        val app = startSignedIn(product = null).app
        val primer = app.awaitScreen<ProductPickerPrimerFragment>()
        val list = primer.binding.productPickerList
        // Position 1 is the second product; the wait ends once the list has bound it.
        await({ "products" }) { list.findViewHolderForAdapterPosition(1) }
        // The select button stays disabled until a product is picked.
        assertFalse(primer.binding.selectButton.isEnabled)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        primer.binding.selectButton.performClick()
        app.awaitScreen<RideCreationFragment>()
        await({ "time step in ${app.texts()}" }) { "Now".takeIf { it in app.texts() } }
        assertFalse("Later" in app.texts())
        assertEquals("Night Shuttle", app.productInDrawer())
    }

    /** The drawer header's picker switches the product: a toast says so, ride creation and the header's logo follow. */
    @Test
    fun drawerSwitchesProduct() {
        val app = startSignedIn(product = "product_night").app
        app.awaitScreen<RideCreationFragment>()
        await({ "the product in the drawer" }) { app.productInDrawer().takeIf { it == "Night Shuttle" } }
        val logo = app.activity.binding.navigationView.binding.productLogo
        // The first loaded bitmap is kept so that the later wait can tell the new logo apart by
        // identity.
        val nightLogo = await({ "the product's served logo" }) { logo.drawable as? BitmapDrawable }
        app.activity.binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.root.performClick()
        val dialog = awaitDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.productPickerList)!!
        // Position 0 in the dialog is the product switched to, named "Dormeria Shuttle" in the
        // checks below.
        await({ "dialog products" }) { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        dialog.click()
        await({ "time step in ${app.texts()}" }) { "Later".takeIf { it in app.texts() } }
        assertEquals("Switched to Dormeria Shuttle", ShadowToast.getTextOfLatestToast())
        assertEquals("Dormeria Shuttle", app.productInDrawer())
        // Identity comparison waits for a new bitmap object, not just any loaded drawable.
        await({ "the new product's logo" }) { (logo.drawable as? BitmapDrawable)?.takeIf { it !== nightLogo } }
    }

    /**
     * Reads the product name shown in the drawer header's picker.
     */
    private fun App.productInDrawer() =
        activity.binding.navigationView.binding.navDrawerHeader.navigationHeaderProductPicker.navigationHeaderProductPickerProductName.text.toString()
}
