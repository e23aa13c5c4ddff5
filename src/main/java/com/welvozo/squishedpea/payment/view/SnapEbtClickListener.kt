/*
 * Handles the SNAP EBT card screen's buttons, with caseIndex choosing the action. Close pops back
 * and logs the screen the user returns to. Info shows a bottom sheet with the view model's text.
 * FAQs opens a link from remote config. Save reads the form through the fragment's binding and
 * encrypts the card number with the RSA key held in the view model. It then builds a JSON payload
 * and passes it to the view model's addCard. If encryption fails, a toast is shown and nothing is
 * submitted.
 */
package com.welvozo.squishedpea.payment.view

import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonObject
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.customviews.SnapEbtBottomSheetFragment
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault
import com.welvozo.squishedpea.utils.toText
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

/**
 * Click listener for [PaymentAddSnapEbtCard] actions.
 *
 * [caseIndex] mapping:
 * | index | action          | behaviour |
 * |-------|-----------------|-----------|
 * |  0    | Close           | Leave the screen and log the close |
 * |  1    | Info            | Show SNAP EBT info |
 * |  2    | Save card       | Encrypt the card number and save the SNAP EBT card |
 * |  else | FAQs            | Open SNAP FAQs page |
 */
class SnapEbtClickListener(
    private val fragment: PaymentAddSnapEbtCard,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                // The pop happens before the back stack is read, so currentBackStackEntry is the
                // screen the user lands on, and its name is logged. An unlisted destination logs
                // an empty string.
                fragment.popBackStackToDefault()
                val currentScreen =
                    when (fragment.findNavController().currentBackStackEntry?.destination?.id) {
                        R.id.paymentMethodsFragment -> "Payment Methods"
                        R.id.checkoutOrderSummaryFragment -> "Checkout - Order Summary"
                        R.id.cartFragment -> "Cart"
                        else -> ""
                    }
                AnalyticsHelper.logClick(
                    "close new snap ebt card",
                    null,
                    null,
                    null,
                    "Close (x)",
                    currentScreen,
                    null,
                    null,
                    null,
                    null,
                    "New SNAP EBT Card",
                    null,
                    null,
                    "account",
                    null,
                )
            }
            1 -> {
                // The bottom sheet gets the view model's SNAP EBT sheet text, and the tag names
                // this screen in the parent fragment manager.
                SnapEbtBottomSheetFragment(fragment.viewModel.snapEbtInfo.sheetText.toText()).show(
                    fragment.parentFragmentManager,
                    "PaymentAddSnapEbtCard",
                )
                AnalyticsHelper.logClick(
                    "snap ebt info intent",
                    null,
                    null,
                    null,
                    "Info (icon)",
                    "How To Pay Online with SNAP",
                    null,
                    null,
                    null,
                    null,
                    "New SNAP EBT Card",
                    null,
                    null,
                    "account",
                    null,
                )
            }
            2 -> {
                val binding = fragment._binding
                // A null binding means the fragment has no view right now, so the save click does
                // nothing.
                if (binding == null) return

                // collect raw input from UI
                val cardNumber = binding.cardNumberEditText?.text.toText()
                val firstName = binding.firstNameEditText?.text.toText()
                val lastName = binding.lastNameEditText?.text.toText()

                // build the card payload from the form inputs and the view model state
                val properties = JsonObject().apply {
                    // bin9 is the first nine characters of the raw input. A shorter entry is sent
                    // whole, since take never pads.
                    addProperty("bin9", cardNumber.take(9))
                    // If no key is loaded, Gson stores keyId as JSON null. The encryption below
                    // then fails and stops the save anyway.
                    addProperty("keyId", fragment.viewModel.ebtPublicKey.value?.keyId)

                    // Any failure while building the key or encrypting, including a missing key,
                    // is caught here. An error message is then shown and the card is not
                    // submitted.
                    val encryptedCardNumber: String = try {
                        val keyParams = fragment.viewModel.ebtPublicKey.value
                        val modulusString = keyParams?.modulus
                        val exponentString = keyParams?.exponent

                        val modulusBytes = Base64.decode(modulusString, Base64.DEFAULT)
                        val exponentBytes = Base64.decode(exponentString, Base64.DEFAULT)

                        // Signum 1 makes BigInteger read the decoded bytes as an unsigned
                        // magnitude, so a first byte of 0x80 or more still gives a positive
                        // modulus or exponent.
                        val modulus = BigInteger(1, modulusBytes)
                        val exponent = BigInteger(1, exponentBytes)

                        val keySpec = RSAPublicKeySpec(modulus, exponent)
                        val keyFactory = KeyFactory.getInstance("RSA")
                        val publicKey = keyFactory.generatePublic(keySpec)

                        // With PKCS#1 v1.5 padding, the plaintext must be at least 11 bytes
                        // shorter than the key's modulus, or doFinal throws and the error is
                        // shown.
                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
                        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                        // The plaintext is the card number exactly as typed, encoded as UTF-8
                        // bytes by toByteArray.
                        val encryptedBytes = cipher.doFinal(cardNumber.toByteArray())
                        // Base64.DEFAULT wraps its output, so the encoded value contains line
                        // breaks and ends with a newline.
                        Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(fragment.requireContext(), R.string.error_secure_card_add, Toast.LENGTH_SHORT).show()
                        // apply takes an inline lambda, so this return leaves onClick itself, and
                        // addCard below is never reached after a failure.
                        return
                    }
                    addProperty("pageEncryptedCardNumber", encryptedCardNumber)

                    addProperty("firstName", firstName)
                    addProperty("lastName", lastName)

                    // The address and phone fields are added only when both the profile and its
                    // delivery address exist. Otherwise the payload has no address keys.
                    fragment.viewModel.userProfile?.deliveryAddress?.let { address ->
                        addProperty("addressLine1", address.addressLine1)
                        addProperty("addressLine2", address.addressLine2)
                        addProperty("city", address.city)
                        addProperty("state", address.state)
                        addProperty("zip", address.zip)
                        addProperty("phone", address.phone)
                    }
                }
                // addCard receives the payload only after every property, including the encrypted
                // number, has been added.
                fragment.viewModel.addCard(properties)
            }
            else -> {
                // The overview link comes from remote config at click time, and the click is
                // logged after the link is opened.
                Utility.openUrl(fragment.requireContext(), fragment.remoteConfig.brandSnapEbtOverviewLink, false)
                AnalyticsHelper.logClick(
                    "snap faqs intent",
                    null,
                    null,
                    null,
                    "SNAP FAQs",
                    "SNAP FAQs",
                    null,
                    null,
                    null,
                    null,
                    "New SNAP EBT Card",
                    null,
                    null,
                    "account",
                    null,
                )
            }
        }
    }
}
