package com.welvozo.squishedpea.rewards.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** A page of the brand's site in a web view, started for one of the rewards links (the donations' terms). */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_LINK)?.let { webView.loadUrl(SITE + it.trimStart('/')) }
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_LINK = "link"

        /** The donations' terms and conditions, on the brand's site. */
        const val REWARDS_LINK_DONATIONS_TERMS_CONDITIONS = "rewards/donations/terms"

        private const val SITE = "https://shop.example/"

        fun launch(activity: Activity, type: Int, link: String) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_LINK, link)
            )
        }
    }
}
