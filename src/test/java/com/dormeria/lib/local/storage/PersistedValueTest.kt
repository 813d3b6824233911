/*
 * Checks that persisted boolean and string-set values read defaults for unstored keys and that a
 * new value over the same key reads what an earlier one stored.
 */
package com.dormeria.lib.local.storage

import com.dormeria.BaseComponent
import com.dormeria.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PersistedValueTest {

    @Test
    fun valuesRoundTripThroughThePreferences() {
        val preferences = BaseComponent.instance.sharedPreferences()
        val flag = preferences.persistedBoolean("flag")
        val dismissed = preferences.persistedStringSet("dismissed")
        // Keys never written read false and the empty set.
        assertEquals(false to emptySet<String>(), flag.value to dismissed.value)
        flag.value = true
        // A set is stored by assigning a whole new set, so each addition reads the current value
        // and writes it back.
        dismissed.value = dismissed.value + "a"
        dismissed.value = dismissed.value + "b"
        // Values made later over the same keys (as on the next start) read what was stored.
        assertEquals(true to setOf("a", "b"), preferences.persistedBoolean("flag").value to preferences.persistedStringSet("dismissed").value)
    }
}
