/*
 * Checks that TextRef resolves plural, format-argument and nested texts against the test
 * application's resources, and that it survives being written to a Parcel and read back. Both
 * tests share passengers, a plural of quantity 2 whose argument is itself a string resource with
 * an argument of its own.
 */
package com.dormeria.textref

import android.os.Parcel
import com.dormeria.R
import com.dormeria.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class TextRefTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val passengers = TextRef.pluralsRes(R.plurals.passengers_count, 2, 2, TextRef.stringRes(R.string.common_approx, "5 km"))

    @Test
    fun resolvesPluralsFormatArgsAndNestedTexts() {
        assertEquals("2 passengers (approx. 5 km)", passengers.resolve(context))
        assertEquals("1 passenger (Adult)", TextRef.pluralsRes(R.plurals.passengers_count, 1, 1, TextRef("Adult")).resolve(context))
        assertEquals("7 min", TextRef.string("%d min", 7).resolve(context))
        // A text with no arguments is returned as it stands, so its lone percent sign is not read
        // as a format specifier.
        assertEquals("100%", TextRef("100%").resolve(context))
    }

    /** Texts travel in arguments and saved state: the kind, the ids and the args come back. */
    @Test
    fun survivesAParcel() {
        // setDataPosition(0) rewinds the parcel, so the read starts where the write began rather
        // than after the written data.
        val parcel = Parcel.obtain().apply { writeParcelable(passengers, 0); setDataPosition(0) }
        @Suppress("DEPRECATION")
        assertEquals(passengers, parcel.readParcelable<TextRef>(TextRef::class.java.classLoader))
    }
}
