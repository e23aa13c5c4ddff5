/*
 * Builds the failed-card-link bottom sheet in code. onAttach injects the remote config, then
 * onCreateView stacks a close icon, a title and five labelled buttons in a vertical LinearLayout.
 * Every clickable view gets a CreateAccountFailureClickListener holding this fragment and an
 * index, and the listener uses that index to tell the views apart.
 */
package com.welvozo.squishedpea.registration.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import javax.inject.Inject

/**
 * The sheet a failed card link opens (`action_link_loyalty_card_failure`): the card could not be
 * matched to the account. Written from its buttons' listener, [CreateAccountFailureClickListener]:
 * the close icon (0), Close (1, back to account creation), call (2), the report link (3), chat (4)
 * and e-mail (5), with the brand's contacts from [remoteConfig].
 */
class CreateAccountFailureFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Injection runs here, before onCreateView, so remoteConfig is set before any button can be
     * pressed. The cast throws if the activity is null or its application is not a
     * MainApplication. Each attach creates a new registration subcomponent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 24 dp converted to pixels. On a screen with density 3 this is 72 px, and the title's
        // bottom padding below is half of that, 36 px.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = getString(R.string.close)
                // The close icon takes index 0, so the text buttons below start at 1.
                setOnClickListener(CreateAccountFailureClickListener(this@CreateAccountFailureFragment, 0))
            })
            addView(TextView(context).apply {
                setText(R.string.alert_failed_to_find_card)
                textSize = 20f
                setPadding(0, 0, 0, padding / 2)
            })
            // Each listener index is the label's list position plus one, so reordering these
            // labels changes which action each button triggers.
            listOf(
                R.string.close, R.string.call_us_text, R.string.report_problem_text, R.string.chat_with_us_text,
                R.string.email_us_text
            ).forEachIndexed { i, label ->
                addView(Button(context).apply {
                    setText(label)
                    setOnClickListener(CreateAccountFailureClickListener(this@CreateAccountFailureFragment, i + 1))
                })
            }
        }
    }
}
