/*
 * Checks that properties backed by the fragment argument delegates are stored in the fragment's
 * arguments bundle and read back unchanged after that bundle is parcelled and unparcelled, as on
 * recreation. A nullable property set to null reads as null, and reading a non-nullable one that
 * was never set throws IllegalStateException.
 */
package com.dormeria.utils.extensions

import android.os.Parcel
import androidx.fragment.app.Fragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.textref.TextRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FragmentArgumentDelegateTest {
    class Screen : Fragment() {
        var rideId: String by FragmentArgumentDelegate()
        var fromList: Boolean by FragmentArgumentDelegate()
        var title: TextRef? by FragmentNullableArgumentDelegate()
    }

    @Test
    fun argumentsSurviveRecreation() {
        val screen = Screen().apply { rideId = "ride_1"; fromList = true; title = TextRef("Ride") }
        // The fragment manager keeps the arguments of a recreated fragment through a parcel.
        val parcel = Parcel.obtain().apply { writeBundle(screen.arguments); setDataPosition(0) }
        // The TextRef class loader lets the bundle rebuild the TextRef value it carries.
        // setDataPosition(0) on the line above rewinds the parcel, so reading starts at the bundle
        // just written.
        val restored = Screen().apply { arguments = parcel.readBundle(TextRef::class.java.classLoader) }
        assertEquals(Triple("ride_1", true, TextRef("Ride")), Triple(restored.rideId, restored.fromList, restored.title))
        val empty = Screen().apply { title = null }
        assertNull(empty.title)
        assertThrows(IllegalStateException::class.java) { empty.rideId }
    }
}
