package com.welvozo.squishedpea.payment.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentApplySnapPinPadEntryBinding
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.login.view.ViewClickHandler
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel
import com.welvozo.squishedpea.view.BaseFragment
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The SNAP PIN entry: the card processor's PIN pad page in a web view. When a page has loaded,
 * the page's result code is read ([RESULT_SCRIPT]) and handed to [ApplySnapPinPadResultCallback],
 * which reports success or closing to the SNAP screen or asks for the balance again. A new PIN pad
 * (a new [pinpadUrl]) reloads the page.
 */
@ExperimentalCoroutinesApi
class ApplySnapPinPadEntryFragment :
    BaseFragment<FragmentApplySnapPinPadEntryBinding>(FragmentApplySnapPinPadEntryBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    val viewModel: PaymentAddNewCardViewModel by viewModels { viewModelFactory }

    val args: ApplySnapPinPadEntryFragmentArgs by navArgs()

    /** The PIN pad page; null until the processor has given one. */
    var pinpadUrl: String? = null

    /** Set while the page is loading, so a stale success code of the previous page is not taken. */
    private val pinPadLaunched = Ref.BooleanRef()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.paymentMethodsComponent().create()
            .inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.apply {
            btnClose.setOnClickListener(ViewClickHandler(7, this@ApplySnapPinPadEntryFragment))
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                    pinPadLaunched.element = true
                    progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.visibility = View.GONE
                    pinPadLaunched.element = false
                    view?.evaluateJavascript(RESULT_SCRIPT, ApplySnapPinPadResultCallback(pinPadLaunched, this@ApplySnapPinPadEntryFragment))
                }
            }
            viewModel.ebtPinpad.observe(viewLifecycleOwner, ObserverCallback(11, this@ApplySnapPinPadEntryFragment, webView)::invoke)
            pinpadUrl?.let { webView.loadUrl(it) }
        }
        args.capsId.toIntOrNull()?.let { viewModel.startSnapPinEntry(it) }
    }

    companion object {
        /** Reads the PIN pad page's result code (e.g. "ACCU000" for a PIN accepted). */
        const val RESULT_SCRIPT = "(function() { return window.pinPadResult || null; })()"
    }
}
