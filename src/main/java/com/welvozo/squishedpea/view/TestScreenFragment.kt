/*
 * Test screen that exercises navigation, theme switching, a bottom sheet and several sample input
 * widgets. Dagger injects the view-model factory in onAttach, and the lazily created
 * TestScreenViewModel reads that factory only on first use. Menu items either switch the app-wide
 * night mode or ask the view model to load a graph. The view model's navigateTo events are
 * observed in onViewCreated and lead either to the web view fragment or to a graph deep link. The
 * view binding is only valid between onCreateView and onDestroyView.
 */
package com.welvozo.squishedpea.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentTestBinding
import com.welvozo.squishedpea.utils.ModeControl
import com.welvozo.squishedpea.view.viewmodel.TestScreenViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class TestScreenFragment : Fragment() {
    /**
     * Created lazily, so the factory is read on first access; that access must come after the
     * injection in onAttach.
     */
    private val viewModel:
            TestScreenViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    lateinit var appBarConfiguration: AppBarConfiguration

    private var _binding: FragmentTestBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    val binding get() = _binding!!

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.testScreenComponent().create()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu is never inflated or dispatched.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_test_screen, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The night and light branches fall through to the final return of the super result, while
        // the graph branch consumes the click by returning true.
        when (item.itemId) {
            R.id.test_open_notifications_screen_night_mode_ID -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                // Keeps ModeControl's flag matched to the mode just set on AppCompatDelegate.
                ModeControl.isNightMode = true
            }
            R.id.test_open_notifications_screen_light_mode_ID -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                ModeControl.isNightMode = false
            }
            R.id.test_open_notifications_screen_graph_ID -> {
                viewModel.setGraph()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestBinding.inflate(inflater, container, false)
        val view = binding.root

        // Reuses the activity's configuration so that top-level destinations match; the cast
        // throws if the host is not MainActivity.
        appBarConfiguration = (activity as MainActivity).appBarConfiguration
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on, for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        binding.toolbar.apply {
            val navController = findNavController()
            setupWithNavController(navController, appBarConfiguration)
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryToolbarBackgroundColor
                )
            )
            overflowIcon?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primaryToolbarflowIconColor
                )
            )
            title = "Test Screen"
        }

        viewModel.navigateTo.observe(viewLifecycleOwner) {
            // Only content not yet handled leads to navigation, so the same event does not trigger
            // navigation twice.
            it.getContentIfNotHandled()?.let { id ->
                if (id.startsWith("assets:")) {
                    // For example, "assets:terms.html" opens the web view with assetPath
                    // "terms.html", while an id of "42" goes to the deep link "/graph/42".
                    val assetPath = id.removePrefix("assets:")
                    findNavController().navigate(
                        R.id.web_view_fragment,
                        Bundle().apply {
                            putString("assetPath", assetPath)
                            putBoolean("showTopAppBar", false)
                        }
                    )
                } else {
                    findNavController().navigate(Uri.parse("/graph/$id"))
                }
            }
        }

        binding.button1.setOnClickListener {
            findNavController().navigate(
                R.id.web_view_fragment,
                Bundle().apply {
                    putString("assetPath", "terms_of_use.html")
                    putBoolean("showTopAppBar", false)
                }
            )
        }

        binding.button.setOnClickListener {
            // The "Title" and "Content" keys must match the keys that
            // TitleAndContentBottomSheetFragment reads in onViewCreated.
            TitleAndContentBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString("Title", "Test Screen")
                    putString("Content", "Payload-Example")
                }
            }.show(childFragmentManager, null)
        }

        binding.layout3.error = "Error text"
        binding.layout2.error = "Error text"
        binding.layout4.error = "Error text"
        // A single space is a non-empty error, so the layout shows its error state with no visible
        // message.
        binding.layout1.error = " "
        binding.layout5.error = " "

        // Create an ArrayAdapter to provide the options to the dropdown menu.
        val items = listOf("Option 1", "Option 2", "Option 3", "Option 4")
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            items
        )

        // Apply the adapter to the AutoCompleteTextView.
        val autoCompleteTextView = binding.layout.editText as? AutoCompleteTextView
        autoCompleteTextView?.setAdapter(adapter)


        // Reformats the digits as a phone number while the user types.
        binding.text.addTextChangedListener(PhoneNumberFormattingTextWatcher())

    }

}
