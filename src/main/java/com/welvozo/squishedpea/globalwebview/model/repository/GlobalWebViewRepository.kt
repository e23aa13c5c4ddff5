package com.welvozo.squishedpea.globalwebview.model.repository

import android.webkit.CookieManager
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource
import javax.inject.Inject

/**
 * What the app's web view needs from the app: where a link points, and the session's cookies.
 */
class GlobalWebViewRepository @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val user: User
) {
    val cookieManager: CookieManager
        get() = CookieManager.getInstance()

    /** Keeps the bot-protection cookie that a page set, for the app's own requests. */
    val cookieSetter = DataDomeCookieSetter()

    /**
     * A full URL is kept; a path is resolved against the server's address.
     */
    fun resolveLink(linkOrPath: String): String =
        if (linkOrPath.startsWith("http://") || linkOrPath.startsWith("https://")) {
            linkOrPath
        } else {
            val baseUrl = System.getProperty(NetworkModule.SERVER_URL_PROPERTY).orEmpty().trimEnd('/')
            "$baseUrl/${linkOrPath.trimStart('/')}"
        }

    /**
     * A guest has no session to lose; a signed-in user needs a token.
     */
    fun isSessionValid(): Boolean = !user.isLoggedIn || loginRemoteDataSource.authToken.isNotEmpty()

    /**
     * Shares the app's session with the page, as a cookie for the page's address.
     */
    fun syncCookies(linkOrPath: String) {
        val token = loginRemoteDataSource.authToken
        if (token.isNotEmpty()) {
            cookieManager.setCookie(resolveLink(linkOrPath), "Authorization=$token")
            cookieManager.flush()
        }
    }

    class DataDomeCookieSetter {
        var cookie: String = ""
            private set

        fun setCookie(cookie: String) {
            this.cookie = cookie
        }
    }
}
