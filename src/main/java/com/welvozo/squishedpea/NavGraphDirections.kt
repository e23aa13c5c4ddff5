/*
 * Builds NavDirections for the graph's global actions, each pairing an action id with a Bundle of
 * arguments that the destination reads by key. The action classes are private, so the companion
 * functions are the only way to get one. Several of those functions differ only in name and build
 * equal objects with the same id and arguments. Each class builds a fresh Bundle from its fields
 * on every read of arguments.
 */
package com.welvozo.squishedpea

import android.`annotation`.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holder for the navigation graph's global actions, usable from any screen. The private constructor
 * means it is never instantiated; use the nested classes and companion functions.
 */
public class NavGraphDirections private constructor() {
  /**
   * The sign-in screen: [isReauthentication] asks an already known user to sign in again, [source]
   * names the screen or flow the user came from.
   */
  private data class SignInAction(
    public override val actionId: Int,
    public val isReauthentication: Boolean,
    public val source: String
  ) : NavDirections {
    /**
     * The keys must match the argument names the destination declares; a misspelled key means the
     * destination does not find its value.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean("isReauthentication", this.isReauthentication)
        result.putString("source", this.source)
        return result
      }
  }

  /**
   * The global web view: [linkOrPath] is a full link or a path on the shop site, shown under
   * [title].
   */
  private data class WebViewAction(
    public override val actionId: Int,
    public val linkOrPath: String,
    public val title: String,
    public val fullscreen: Boolean = false
  ) : NavDirections {
    /**
     * fullscreen is written even when false, so the destination always receives all three keys.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.linkOrPath)
        result.putString("title", this.title)
        result.putBoolean("fullscreen", this.fullscreen)
        return result
      }
  }

  /** A web page with a page type ([webViewType]) beside its link and title. */
  private data class TypedWebViewAction(
    public override val actionId: Int,
    public val url: String,
    public val title: String,
    public val webViewType: Int
  ) : NavDirections {
    /**
     * url is stored under linkOrPath, the same key WebViewAction uses, so both actions hand over
     * the address under one key; webViewType goes under its own key.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.url)
        result.putString("title", this.title)
        result.putInt("webViewType", this.webViewType)
        return result
      }
  }

  private data class AccountWebViewAction(
    public val guid: String,
    public val title: String
  ) : NavDirections {
    /**
     * The action id is fixed here rather than passed in, unlike SignInAction and WebViewAction.
     */
    public override val actionId: Int = R.id.action_global_account_web_view

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("guid", this.guid)
        result.putString("title", this.title)
        // The web view opens the signed-in user's account page (the drawer's other branch's "/account").
        result.putString("linkOrPath", "/account")
        return result
      }
  }

  /**
   * As in TypedWebViewAction, the url is stored under the linkOrPath key, next to message.
   */
  private data class DeleteAccountAction(
    public val url: String,
    public val message: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_delete_account

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.url)
        result.putString("message", this.message)
        return result
      }
  }

  private data class ModalDeeplinkAction(
    public val deeplink: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_modal_deeplink

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("deeplink", this.deeplink)
        return result
      }
  }

  /**
   * Wraps one boolean under a key the caller chooses, so any action whose destination takes a
   * single boolean can reuse it.
   */
  private data class BooleanAction(
    public override val actionId: Int,
    public val key: String,
    public val value: Boolean
  ) : NavDirections {
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putBoolean(this.key, this.value)
        return result
      }
  }

  public companion object {
    /**
     * actionGlobalSignIn, the two-boolean actionGlobalSignInFragment and loginDirections build
     * identical SignInAction values, so their results compare equal as data classes.
     */
    public fun actionGlobalSignIn(isReauthentication: Boolean, source: String): NavDirections =
        SignInAction(R.id.action_global_sign_in, isReauthentication, source)

    public fun actionGlobalSignInFragment(isReauthentication: Boolean, source: String): NavDirections =
        SignInAction(R.id.action_global_sign_in, isReauthentication, source)

    /** The drawer's sign-in: the chip text of the screen it came from is passed as the source. */
    public fun actionGlobalSignInFragment(topChipText: String, screenIndex: Int): NavDirections =
        SignInAction(R.id.action_global_sign_in, false, topChipText.ifEmpty { screenIndex.toString() })

    public fun loginDirections(isReauthentication: Boolean, source: String): NavDirections =
        SignInAction(R.id.action_global_sign_in, isReauthentication, source)

    /**
     * Same arguments as the sign-in actions, but under the action_global_nav_graph id, so it
     * navigates by a different action.
     */
    public fun actionGlobalNavGraph(isReauthentication: Boolean, source: String): NavDirections =
        SignInAction(R.id.action_global_nav_graph, isReauthentication, source)

    /**
     * Always passes the literal source "none".
     */
    public fun actionToSignIn(isReauthentication: Boolean): NavDirections =
        SignInAction(R.id.action_global_sign_in, isReauthentication, "none")

    /**
     * Only the action ID is sent, with no arguments.
     */
    public fun actionGlobalLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_global_sign_in)

    /** The dashboard: the home tab, the graph's start. */
    public fun actionToDashboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_destination_home)

    /**
     * Same id as actionGlobalLogin. As an ActionOnlyNavDirections it carries no isReauthentication
     * or source, unlike the SignInAction factories.
     */
    public fun signInDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_global_sign_in)

    public fun actionGlobalCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_create_account)

    public fun createAccountDirections(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_create_account)

    /**
     * title defaults to an empty string, which is still put into the Bundle.
     */
    public fun actionGlobalWebView(pagePath: String, title: String = ""): NavDirections =
        WebViewAction(R.id.action_global_web_view, pagePath, title)

    public fun actionGlobalWebViewFragment(linkOrPath: String, title: String = ""): NavDirections =
        WebViewAction(R.id.action_global_web_view, linkOrPath, title)

    public fun actionGlobalWebViewActivity(linkOrPath: String, title: String): NavDirections =
        WebViewAction(R.id.action_global_web_view, linkOrPath, title)

    /**
     * Same arguments as the web view actions, but under the action_global_pdf_web_view id.
     */
    public fun actionGotoPDFWebView(linkOrPath: String, title: String): NavDirections =
        WebViewAction(R.id.action_global_pdf_web_view, linkOrPath, title)

    /**
     * actionGlobalToWebView and actionToWebView build the same TypedWebViewAction.
     */
    public fun actionGlobalToWebView(url: String, title: String, webViewType: Int): NavDirections =
        TypedWebViewAction(R.id.action_global_to_web_view, url, title, webViewType)

    public fun actionToWebView(url: String, title: String, webViewType: Int): NavDirections =
        TypedWebViewAction(R.id.action_global_to_web_view, url, title, webViewType)

    public fun actionGlobalAccountWebView(guid: String, title: String): NavDirections =
        AccountWebViewAction(guid, title)

    public fun actionGlobalDeleteAccount(url: String, message: String): NavDirections =
        DeleteAccountAction(url, message)

    public fun modalDeeplinkDirections(deeplink: String): NavDirections = ModalDeeplinkAction(deeplink)

    /**
     * Puts isDelivery under the key "isDelivery" through the generic BooleanAction.
     */
    public fun actionGlobalDeliveryWeeklyAd(isDelivery: Boolean): NavDirections =
        BooleanAction(R.id.action_global_delivery_weekly_ad, "isDelivery", isDelivery)
  }
}
