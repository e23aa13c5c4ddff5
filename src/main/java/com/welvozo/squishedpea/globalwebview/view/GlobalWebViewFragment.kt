/*
 * Shows a web page in a fragment whose title, link or path and fullscreen mode come from
 * navigation arguments. After onAttach injects dependencies, onViewCreated sets up the toolbar,
 * the bottom navigation and the web client's back handler. Once each view lifecycle reaches
 * STARTED, the init observer configures the WebView and its JavaScript bridge, emits a load event
 * to the view model, routes the view model's events to a listener holding the binding, and
 * registers a back callback. onResume logs a screen view, and onDestroyView reports the link or
 * path.
 */
package com.welvozo.squishedpea.globalwebview.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentGlobalWebviewBinding
import com.welvozo.squishedpea.globalwebview.datasource.remote.GlobalWebViewClient
import com.welvozo.squishedpea.globalwebview.model.state.WebViewEventHandler
import com.welvozo.squishedpea.globalwebview.viewmodel.GlobalWebViewModel
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@SuppressLint("SetJavaScriptEnabled")
@ExperimentalCoroutinesApi
class GlobalWebViewFragment :
    BaseFragment<FragmentGlobalWebviewBinding>(FragmentGlobalWebviewBinding::inflate) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var customWebViewClient: GlobalWebViewClient

    @Inject
    internal lateinit var lazyInjected : Lazy<DaggerViewModelFactory>

    @Inject
    internal lateinit var remoteConfig: RemoteConfig
    /**
     * The injected factory builds both view models lazily, so neither may be read before onAttach;
     * mainViewModel is shared with the host activity.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels { viewModelFactory }
    val viewModel: GlobalWebViewModel by viewModels { viewModelFactory }

    val args: GlobalWebViewFragmentArgs by navArgs()

    private var webViewReady = false
    var isPendingSetup: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs here so remoteConfig is set before the init coroutine reads it at
        // STARTED.
        super.onAttach(context)
        (activity?.application as MainApplication).component.globalWebViewComponent().create()
            .inject(this)
    }

    init {
        // The block waits until the lifecycle reaches STARTED, after the view exists (at CREATED
        // _binding is still null, and web view setup and the state observer would be skipped).
        viewLifecycleOwnerLiveData.observe(this) { owner ->
        owner?.lifecycleScope?.launchWhenStarted {
            WebView.setWebContentsDebuggingEnabled(false)
            _binding?.let {
                with(it.webView) {
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    // Appends the remotely configured agent to the WebView's default string rather
                    // than replacing it.
                    settings.userAgentString = "${settings.userAgentString} ${remoteConfig.userAgent}"

                    // The bridge keeps a reference to this fragment, and page scripts reach it as
                    // the global object named Android.
                    val webInterface = WebInterface().apply {
                        fragment = this@GlobalWebViewFragment
                    }
                    addJavascriptInterface(webInterface, "Android")

                }
                webViewReady = true

                if (webViewReady) {
                    viewModel.emit(WebViewEventHandler.ON_LOAD_CLIENT)
                }
                // Observed with viewLifecycleOwner so the listener, which holds this view's
                // binding, stops receiving events once the view is destroyed.
                viewModel.events.observe(viewLifecycleOwner, ObserverAdapter(WebViewEventListener(this@GlobalWebViewFragment, it)))
            }

            // Bound to viewLifecycleOwner, so the callback goes away with the view.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressHandler(this@GlobalWebViewFragment, 0)
            )
        }
        }

    }

    override fun onResume() {
        super.onResume()
        // Two titles are logged under other names, for example "GO Pass" is logged as "Membership
        // Pass"; any other title is logged unchanged, and the toolbar still shows args.title.
        val title = when (val argsTitle = args.title) {
            "Email & Text Settings" -> "Communications"
            "GO Pass" -> "Membership Pass"
            else -> argsTitle
        }
        AnalyticsHelper.logScreenView(
            AnalyticsHelper.getScreenData(ScreenName.MyAccount, title = title),
            fragmentName
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.traceMyAccountEvent(args.linkOrPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarConfiguration = (activity as MainActivity).appBarConfiguration
        _binding?.let{ fragmentGlobalWebviewBinding->
            fragmentGlobalWebviewBinding.toolbar.apply{
                toolbar.apply {
                    setupWithNavController(findNavController(), appBarConfiguration)
                    // Set after setupWithNavController so the argument title replaces the
                    // destination label it applies.
                    title = args.title
                    // Replaces the up-navigation click listener that setupWithNavController
                    // installed.
                    setNavigationOnClickListener(DismissClickListener(this@GlobalWebViewFragment))
                }
            }
        }

        // Inside run, this is the fullscreen flag: true hides the bottom navigation, false shows
        // it.
        args.fullscreen.run {
            (requireActivity() as MainActivity).bottomNavigationView.isVisible = !this
        }

        // The web client gets its own handler, built with 1 instead of the 0 used for the
        // dispatcher callback.
        customWebViewClient.backPressHandler = BackPressHandler(this, 1)
    }


}
