package com.dormeria.feature.help.databinding

import com.dormeria.feature.help.R
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FragmentSubMenuBindingTest {

    /** The resource APK loads, and the R of a sub-namespace names the same resources as com.dormeria.R. */
    @Test
    fun aSubNamespaceBindingInflatesItsLayout() {
        val activity = App().activity
        val binding = FragmentSubMenuBinding.inflate(activity.layoutInflater)
        assertEquals(com.dormeria.R.id.recyclerView, binding.recyclerView.id)
        assertEquals(activity.getString(com.dormeria.R.string.common_ok), activity.getString(R.string.common_ok))
    }
}
