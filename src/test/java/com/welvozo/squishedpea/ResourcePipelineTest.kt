package com.welvozo.squishedpea

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.welvozo.squishedpea.databinding.HomeContentErrorDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's resources link and load: a layout of the app, by the number its binding names, under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class ResourcePipelineTest {
    @Test
    fun bindingInflatesItsLayoutUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val binding = HomeContentErrorDialogBinding.inflate(activity.layoutInflater, null)
        activity.setContentView(binding.root)
        binding.titleText.text = "title"

        assertEquals(0x7f0d0175, R.layout.home_content_error_dialog)
        assertEquals("title", binding.titleText.text.toString())
        assertTrue(binding.button is MaterialButton)
        assertEquals(activity.getString(android.R.string.ok), binding.button.text.toString())
    }
}
