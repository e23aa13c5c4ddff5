/*
 * Builds a sectioned RecyclerView list of saved payment methods: cards, bank accounts and EBT
 * cards, each section with a header and with either its saved rows or an add row, plus optional
 * info text. refresh turns query results into PaymentMethodDetails on a background coroutine,
 * picks the sections from the constructor options and the RemoteConfig flags, and submits the rows
 * on the main thread. ListAdapter then diffs them with PaymentItemDiffCallback. onBindViewHolder
 * maps each PaymentItem subtype to its view holder and reports taps through onItemAction with an
 * action string, alongside the single-purpose listeners. checkedPosition and selectedMethod carry
 * the chosen row across binds, and headerIds keeps ids stable for header and add rows; pepInfo and
 * bankInfo must be set before refresh runs.
 */
package com.welvozo.squishedpea.payment.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.PaymentListItemBinding
import com.welvozo.squishedpea.databinding.PaymentListItemHeaderBinding
import com.welvozo.squishedpea.databinding.PaymentListItemInfoPromotinalTextBinding
import com.welvozo.squishedpea.databinding.PaymentListItemNewCardBinding
import com.welvozo.squishedpea.payment.data.model.BillingAddress
import com.welvozo.squishedpea.payment.data.model.PaymentMethodDetails
import com.welvozo.squishedpea.type.PaymentMethod
import com.welvozo.squishedpea.utils.DateTimeUtil
import com.welvozo.squishedpea.utils.formatDisplayText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * selectedPaymentId sets the radio state until the user picks a row. The header and add texts
 * label the sections built in refresh. isEbtVisible and isEbtEditable gate both the EBT section
 * and the remove and edit links, and a paymentMode of 3 switches the bank section to the in-store
 * flag.
 */
class PaymentMethodsAdapter(val selectedPaymentId: Int, val savedCardsHeader: String, val bankHeader: String, val ebtHeader: String, val addCardText: String, val addBankText: String, val addEbtText: String, val isEbtVisible: Boolean, val isEbtEditable: Boolean, val paymentMode: Int, val remoteConfig: RemoteConfig) : ListAdapter<PaymentMethodsAdapter.PaymentItem, RecyclerView.ViewHolder>(PaymentMethodsAdapter.PaymentItemDiffCallback()) {

    /**
     * Set during binding when a row's id equals selectedPaymentId, and again on every radio or row
     * tap, so it stays null until such a row is bound or tapped.
     */
    var selectedMethod: PaymentMethodDetails? = null

    /**
     * Holds the card count from the last refresh that had fewer than five cards.
     */
    var cardCount: Int = 0

    /**
     * Receives the method chosen by a radio or row tap.
     */
    var onItemSelected : ((PaymentMethodDetails?) -> Unit)? = null
    /**
     * The action strings sent are "ebt", "edit", "remove", "selected" and "addNew"; "addNew"
     * always comes with a null method.
     */
    var onItemAction: ((action: String?, method: PaymentMethodDetails?) -> Unit)? = null
    var onItemRemoved: ((method: PaymentMethodDetails?) -> Unit)? = null

    /** The digital wallet's button texts, set by the payment list while the wallet is on. */
    var applePay: CharSequence = ""
    var googlePay: CharSequence = ""

    /** A row's edit link: the row's method and its position. */
    var onDeletePaymentMethodListener: ((Any?, Any?) -> Unit)? = null

    /** A row's remove link: the row's method. */
    var onNoPaymentMethodsSelectedListener: ((Any?) -> Unit)? = null

    /** An add row: the section's payment method. */
    var onPayPalButtonTappedListener: ((Any?) -> Unit)? = null

    /** Takes the row at [position] off the list. */
    fun removeItem(position: Int) {
        // Builds a new list without that index, so an out-of-range position submits the same rows.
        // submitList diffs asynchronously, so currentList reflects the removal only after the diff
        // is dispatched.
        submitList(currentList.filterIndexed { index, _ -> index != position })
    }

    /**
     * View type codes returned by getItemViewType; HEADER_TYPE and INFO_TYPE are reached through
     * the TYPE constants of ViewHolderHeader and ViewHolderInfo.
     */
    companion object {
        const val HEADER_TYPE = 0
        const val ADD_NEW_ITEM_TYPE = 1
        const val ITEM_TYPE = 2
        const val INFO_TYPE = 3
        const val UPDATE_PREFERRED_METHOD_TYPE = 4
    }

    /**
     * refresh launches its list building here, so the parsing and sorting run off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Default)
    /**
     * A text's index in this list is its id; entries are only appended, so the same trimmed text
     * keeps its id across refreshes.
     */
    val headerIds = arrayListOf<String>()

    /**
     * The rows of the list. Each subtype is a data class, which decides the equality used by the
     * diff callback.
     */
    sealed class PaymentItem {
        // Numeric identity of a row, used by the equals and hashCode overrides below.
        abstract fun itemId(): Int

        // Compares rows by itemId. The data subclasses still get their own generated,
        // property-based equals, because Kotlin only skips generation when a supertype's
        // implementation is final, and this override is open.
        override fun equals(other: Any?): Boolean {
            return if(other is PaymentItem) {
                other.itemId() == this.itemId()
            }
            else {
                false
            }
        }

        // Kept consistent with equals above, so rows with the same itemId hash alike.
        override fun hashCode(): Int {
            return itemId()
        }

        // An add row; method tells the click listener and the binder which section it belongs to.
        data class AddNewCard(
            val text: String,
            val method: PaymentMethod,
            val itemID: Int
        ) : PaymentItem() {
            /**
             * Declared in the body, not the constructor, so it takes no part in the generated
             * equality; the constructor's itemID does.
             */
            private val stableId = itemID

            override fun itemId(): Int {
                return stableId
            }
        }

        // A section title; itemID comes from idFor.
        data class Header(
            val header: String,
            val itemID: Int
        ) : PaymentItem() {
            /**
             * Negated so a header's id differs from an add row's id for every index except 0; for
             * example, idFor index 2 gives itemId -2.
             */
            private val stableId = itemID * -1
            override fun itemId(): Int {
                return stableId
            }
        }

        // A saved payment method row, identified by the method's own id.
        data class Item(
            val item: PaymentMethodDetails
        ) : PaymentItem() {
            private val id = item.id

            override fun itemId(): Int {
                return id
            }
        }

        // Every info row has the same itemId, so under data-class equality two info rows differ
        // only by text.
        data class Info(val text: String) : PaymentItem() {
            override fun itemId(): Int {
                return Int.MIN_VALUE
            }
        }

        // Has no holder built for it in onCreateViewHolder.
        data class UpdatePreferredMethodToChecking(val text: String) : PaymentItem() {
            override fun itemId(): Int {
                return 0
            }
        }
    }

    /**
     * Returns the index of the trimmed text, appending it first if unseen. For example, "Saved
     * cards" then "Add card" give 0 and 1, and a later " Saved cards " gives 0 again.
     */
    private fun idFor(text: String): Int {
        if (!headerIds.contains(text.trim())) {
            headerIds.add(text.trim())
        }
        return headerIds.indexOf(text.trim())
    }

    /**
     * -1 means no radio has been tapped, so binding follows selectedPaymentId; otherwise it holds
     * the position captured when the tapped row was bound.
     */
    var checkedPosition = -1
    /**
     * Info text shown under the add-bank row when there are no bank accounts; it is read when
     * refresh runs.
     */
    var pepInfo : String = ""
    /**
     * Info text shown after the saved bank accounts; it is read when refresh runs.
     */
    var bankInfo : String = ""

    /**
     * Rebuilds the whole list. The order is: sort query entries into three lists, add the card
     * section, then the bank section, then the EBT section, then submit on the main thread.
     */
    fun refresh(paymentMethods: List<PaymentMethodQuery.PaymentMethod?>, method: com.welvozo.squishedpea.type.PaymentMethod?) {
        // Each call starts its own coroutine on the Default pool and ends in its own submitList
        // call.
        scope.launch {

            val newItemList = mutableListOf<PaymentItem>()

            val cardDetailsList = mutableListOf<PaymentMethodDetails>()
            val bankAccountList = mutableListOf<PaymentMethodDetails>()
            val ebtCardList = mutableListOf<PaymentMethodDetails>()

            // A null entry, or one with none of the three variants, adds nothing; an entry with
            // several variants is taken as EBT first, then bank, then card.
            paymentMethods.forEach { data ->
                if (data?.onEbtCard != null) {
                    val ebtPaymentMethod = data.onEbtCard
                    // address stays null when the card has none.
                    val address = ebtPaymentMethod.address?.let { item ->
                        BillingAddress(
                            address = item.address,
                            city = item.city,
                            state = item.state,
                            postalCode = item.postalCode,
                            addressName = item.addressName,
                            countryCode = item.countryCode,
                            buildingDescription = item.buildingDescription,
                            buildingAreaName = item.buildingAreaName
                        )
                    }
                    // EBT rows carry no nickname, type or bank name and are never marked expired.
                    ebtCardList.add(
                        PaymentMethodDetails(
                            id = ebtPaymentMethod.id,
                            paymentMethod = ebtPaymentMethod.paymentMethod,
                            nickname = "",
                            cardType = "",
                            number = ebtPaymentMethod.number,
                            bankName = "",
                            isExpired = false,
                            isExpiringThisMonth = false,
                            address = address
                        )
                    )
                } else if (data?.onBankAccount != null) {
                    val bankAccount = data.onBankAccount
                    // A missing bank name becomes an empty string, so the title format in binding
                    // still gets a value.
                    bankAccountList.add(
                        PaymentMethodDetails(
                            id = bankAccount.id,
                            paymentMethod = bankAccount.paymentMethod,
                            nickname = "",
                            cardType = "",
                            number = bankAccount.number,
                            bankName = bankAccount.bankName ?: "",
                            isExpired = false,
                            isExpiringThisMonth = false,
                            expirationDate = "",
                            cardReference = "",
                            bankAccountNumber = bankAccount.bankAccountNumber
                        )
                    )
                } else if (data?.onPaymentCard != null) {
                    val creditCard = data.onPaymentCard
                    // This result goes to isExpiringThisMonth, while isExpired comes straight from
                    // the query.
                    val expired = DateTimeUtil.isCardExpiringThisMonth(creditCard.expirationDate)
                    val address = creditCard.address?.let { item ->
                        BillingAddress(
                            address = item.address,
                            city = item.city,
                            state = item.state,
                            postalCode = item.postalCode,
                            addressName = item.addressName,
                            countryCode = item.countryCode,
                            buildingDescription = item.buildingDescription,
                            buildingAreaName = item.buildingAreaName
                        )
                    }
                    cardDetailsList.add(
                        PaymentMethodDetails(
                            id = creditCard.id,
                            paymentMethod = creditCard.paymentMethod,
                            nickname = creditCard.nickname ?: "",
                            cardType = creditCard.cardType,
                            number = creditCard.number,
                            bankName = "",
                            isExpired = creditCard.isExpired,
                            isExpiringThisMonth = expired,
                            expirationDate = creditCard.expirationDate,
                            cardReference = creditCard.cardReference,
                            isPrimary = creditCard.isPrimary,
                            address = address
                        )
                    )
                }
            }

            // Card Section
            newItemList.add(
                PaymentItem.Header(
                    header = savedCardsHeader,
                    itemID = idFor(savedCardsHeader)
                )
            )

            // Booleans sort false before true, so descending puts primary cards first; the sort is
            // stable, so the other cards keep query order. For example, [A, B(primary), C] becomes
            // [B, A, C].
            for (item in cardDetailsList.sortedByDescending { it.isPrimary }) {
                newItemList.add(
                    PaymentItem.Item(
                        item = item
                    )
                )
            }

            // Add new card button
            if (cardDetailsList.size < 5) {
                // At most four cards get an add row; for example, 3 cards give cardCount 3 and an
                // add row after them, while 5 cards give neither.
                cardCount = cardDetailsList.size
                newItemList.add(
                    PaymentItem.AddNewCard(
                        text = addCardText,
                        method = com.welvozo.squishedpea.type.PaymentMethod.CARD,
                        itemID = idFor(addCardText)
                    )
                )
            }

            // Bank Account Section
            if (remoteConfig.featureDigitalWallet) {
                // With the digital wallet flag on, the bank section appears only when the flag for
                // the current mode is set: ecommerce for any mode but 3, in-store for mode 3.
                if (paymentMode != 3 && remoteConfig.featurePayByBankEcommerce) {
                    newItemList.add(
                        PaymentItem.Header(
                            header = bankHeader,
                            itemID = idFor(bankHeader)
                        )
                    )

                    // With no accounts, the section shows the add row and pepInfo; with accounts,
                    // it shows them followed by bankInfo.
                    if (bankAccountList.isEmpty()) {
                        newItemList.add(
                            PaymentItem.AddNewCard(
                                text = addBankText,
                                method = com.welvozo.squishedpea.type.PaymentMethod.PEP,
                                itemID = idFor(addBankText)
                            )
                        )
                        newItemList.add(
                            PaymentItem.Info(
                                formatDisplayText(pepInfo)
                            )
                        )
                    } else {
                        // map is used only for its side effect of appending rows; its result is
                        // discarded.
                        bankAccountList.map { item ->
                            newItemList.add(
                                PaymentItem.Item(
                                    item = item
                                )
                            )
                        }
                        newItemList.add(
                            PaymentItem.Info(
                                text = formatDisplayText(bankInfo)
                            )
                        )
                    }
                }
                else if(paymentMode == 3 && remoteConfig.featurePayByBankInstore) {
                    // Same layout as the ecommerce branch, gated by the in-store flag.
                    newItemList.add(
                        PaymentItem.Header(
                            header = bankHeader,
                            itemID = idFor(bankHeader)
                        )
                    )

                    if (bankAccountList.isEmpty()) {
                        newItemList.add(
                            PaymentItem.AddNewCard(
                                text = addBankText,
                                method = com.welvozo.squishedpea.type.PaymentMethod.PEP,
                                itemID = idFor(addBankText)
                            )
                        )
                        newItemList.add(
                            PaymentItem.Info(
                                formatDisplayText(pepInfo)
                            )
                        )
                    } else {
                        bankAccountList.map { item ->
                            newItemList.add(
                                PaymentItem.Item(
                                    item = item
                                )
                            )
                        }
                        newItemList.add(
                            PaymentItem.Info(
                                text = formatDisplayText(bankInfo)
                            )
                        )
                    }
                }
            }
            else {
                // With the digital wallet flag off, the bank section is always added and has no
                // info row.
                newItemList.add(
                    PaymentItem.Header(
                        header = bankHeader,
                        itemID = idFor(bankHeader)
                    )
                )

                if (bankAccountList.isEmpty()) {
                    newItemList.add(
                        PaymentItem.AddNewCard(
                            text = addBankText,
                            method = com.welvozo.squishedpea.type.PaymentMethod.PEP,
                            itemID = idFor(addBankText)
                        )
                    )
                }else {
                    bankAccountList.map { item ->
                        newItemList.add(
                            PaymentItem.Item(
                                item = item
                            )
                        )
                    }
                }

            }

            // With this flag on, the EBT section needs isEbtEditable.
            if (remoteConfig.featureRemoveCardMandate) {
                if (isEbtEditable) {
                    // With no EBT cards, the header and add row appear even when isEbtVisible is
                    // false.
                    if (ebtCardList.isEmpty()) {
                        newItemList.add(
                            PaymentItem.Header(
                                header = ebtHeader,
                                itemID = idFor(ebtHeader)
                            )
                        )
                        newItemList.add(
                            (PaymentItem.AddNewCard(
                                text = addEbtText,
                                method = com.welvozo.squishedpea.type.PaymentMethod.EBT,
                                itemID = idFor(addEbtText)
                            ))
                        )
                    } else if (isEbtVisible && isEbtEditable) {
                        // With saved EBT cards, the section also needs isEbtVisible, so editable
                        // but hidden EBT cards show no section at all.
                        newItemList.add(
                            PaymentItem.Header(
                                header = ebtHeader,
                                itemID = idFor(ebtHeader)
                            )
                        )
                        ebtCardList.map { item ->
                            newItemList.add(
                                PaymentItem.Item(
                                    item = item
                                )
                            )
                        }
                    }
                }

            } else if(isEbtVisible){
                // Only display the ebt section if the payment method is visible
                newItemList.add(
                    PaymentItem.Header(
                        header = ebtHeader,
                        itemID = idFor(ebtHeader)
                    )
                )

                // Flag off and visible: the header, then either the add row or the saved EBT
                // cards.
                if (ebtCardList.isEmpty()) {
                    newItemList.add(
                        PaymentItem.AddNewCard(
                            text = addEbtText,
                            method = com.welvozo.squishedpea.type.PaymentMethod.EBT,
                            itemID = idFor(addEbtText)
                        )
                    )
                } else {
                    ebtCardList.map { item ->
                        newItemList.add(
                            PaymentItem.Item(
                                item = item
                            )
                        )
                    }
                }
            }

            // submitList is called on the main thread; ListAdapter runs the diff and then applies
            // the changes to the RecyclerView.
            withContext(Dispatchers.Main) {
                submitList(newItemList)
            }
        }
    }

    /**
     * Chooses the layout per row type; the when is exhaustive over the sealed PaymentItem
     * subtypes.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PaymentItem.Header -> {
                ViewHolderHeader.TYPE
            }
            is PaymentItem.Item -> {
                ITEM_TYPE
            }
            is PaymentItem.AddNewCard -> {
                ADD_NEW_ITEM_TYPE
            } is PaymentItem.Info -> {
                ViewHolderInfo.TYPE
            }
            is PaymentItem.UpdatePreferredMethodToChecking -> {
                UPDATE_PREFERRED_METHOD_TYPE
            }
        }
    }

    /**
     * Inflates without attaching to parent, since RecyclerView attaches the item view itself. Any
     * view type without a case here throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewHolderHeader.TYPE -> {
                ViewHolderHeader(
                    PaymentListItemHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ITEM_TYPE -> {
                ViewHolderItem(
                    PaymentListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ADD_NEW_ITEM_TYPE -> {
                ViewHolderAddNewItem(
                    PaymentListItemNewCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ViewHolderInfo.TYPE -> {
                ViewHolderInfo(PaymentListItemInfoPromotinalTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Each branch fully sets the views it uses, because holders are recycled between rows of the
     * same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderItem -> {
                // This cast holds because getItemViewType gave this holder type only to Item rows.
                val item = getItem(position) as PaymentItem.Item
                val binding = holder.binding
                val resources = binding.tvPaymentCardName.resources

                // selectedMethod is filled in as a side effect of binding, so it stays null until
                // the matching row scrolls into view or is tapped.
                if (selectedPaymentId == item.item.id) {
                    selectedMethod = item.item
                }

                // Before any radio tap, the radio follows the preselected id; after one, it
                // follows the tapped position. For example, with checkedPosition 3, only the row
                // at position 3 is checked.
                if (checkedPosition == -1) {
                    binding.btnRadio.isChecked = (selectedPaymentId == item.item.id)
                } else {
                    binding.btnRadio.isChecked = (checkedPosition == position)
                }

                // Resets the title color, expiry label and radio for a recycled holder; the
                // expired branches below may change them again.
                binding.tvPaymentCardName.setTextColor(
                    resources.getColor(
                        R.color.colorOnSurface,
                        null
                    )
                )

                binding.tvPaymentCardExpired.visibility = View.GONE
                binding.tvPaymentCardExpired.text = ""
                binding.btnRadio.visibility = View.VISIBLE

                // With the card-on-file edit flag on, the primary label is hidden for every row.
                if (remoteConfig.featureEditCardOnFile) {
                    binding.tvPrimary.visibility = View.GONE
                }else {
                    binding.tvPrimary.visibility = if (item.item.isPrimary) View.VISIBLE else View.GONE
                }

                val ebtVisible = isEbtVisible
                // Bank rows show this whole value; card rows cut it down below.
                val number = item.item.number // get full number

                // The title, icon, edit text and edit action depend on the method type.
                when (item.item.paymentMethod) {
                    com.welvozo.squishedpea.type.PaymentMethod.EBT -> {
                        binding.tvPaymentCardName.text =
                            resources.getString(R.string.title_ebt)
                        binding.ivCardType.setImageResource(R.drawable.ebt)
                        binding.tvEdit.text = resources.getString(R.string.change_ebt_address)
                        // The EBT edit link sends "ebt" and then reports the row's method and
                        // bound position.
                        binding.tvEdit.setOnClickListener {
                            onItemAction?.invoke(
                                "ebt",
                                item.item
                            )
                            onDeletePaymentMethodListener?.invoke(item.item, position)
                        }
                    }
                    com.welvozo.squishedpea.type.PaymentMethod.PEP -> {
                        // The bank title is formatted from the bank name and the untruncated
                        // number.
                        binding.tvPaymentCardName.text =
                            resources.getString(
                                R.string.title_account,
                                item.item.bankName, // bank name
                                number
                            )
                        binding.ivCardType.setImageResource(R.drawable.credit_card_large)
                        binding.tvEdit.text = resources.getString(R.string.edit)

                        binding.tvEdit.setOnClickListener {
                            onItemAction?.invoke(
                                "edit",
                                item.item
                            )
                            onDeletePaymentMethodListener?.invoke(item.item, position)
                        }
                    }
                    else -> {
                        // takeLast returns the whole string when it has fewer than five
                        // characters; for example, "1234567890" gives "67890", and "123" stays
                        // "123".
                        val displayedNumber = number.takeLast(5) // only show last five
                        // A nickname selects the card title format; without one, the account
                        // format is used with the card type in place of the bank name.
                        binding.tvPaymentCardName.text = if (item.item.nickname.isNotEmpty()) {
                            resources.getString(
                                R.string.title_card,
                                item.item.nickname,
                                item.item.cardType,
                                displayedNumber
                            )
                        } else {
                            resources.getString(
                                R.string.title_account,
                                item.item.cardType,
                                displayedNumber
                            )
                        }

                        // Reset for recycled holders: a valid card shows no remove link.
                        binding.tvRemove.visibility = View.GONE
                        // card expired
                        if (item.item.isExpired) {
                            // Expired: the label is shown and the radio hidden, so the card cannot
                            // be picked by its radio; the remove link depends on the EBT options
                            // below.
                            binding.tvPaymentCardExpired.visibility = View.VISIBLE
                            binding.tvPaymentCardExpired.text =
                                resources.getString(R.string.err_card_expired)
                            binding.btnRadio.visibility = View.GONE
                            binding.tvRemove.visibility = View.VISIBLE
                            // With the mandate flag on, the remove link hides when EBT is visible
                            // or editable; with it off, only when EBT is visible.
                            if (remoteConfig.featureRemoveCardMandate) {
                                binding.tvRemove.visibility =
                                    if (ebtVisible || isEbtEditable) View.GONE else View.VISIBLE
                            } else {
                                binding.tvRemove.visibility =
                                    if (ebtVisible) View.GONE else View.VISIBLE
                            }
                        }
                        // card expiring this month
                        else if (item.item.isExpiringThisMonth) {
                            // Expiring this month follows the same rules as expired, with its own
                            // label.
                            binding.tvPaymentCardExpired.visibility = View.VISIBLE
                            binding.tvPaymentCardExpired.text =
                                resources.getString(R.string.err_card_expired_this_month)
                            binding.btnRadio.visibility = View.GONE

                            if (remoteConfig.featureRemoveCardMandate) {
                                binding.tvRemove.visibility =
                                    if (ebtVisible || isEbtEditable) View.GONE else View.VISIBLE
                            } else {
                                binding.tvRemove.visibility =
                                    if (ebtVisible) View.GONE else View.VISIBLE
                            }
                        }

                        // Maps the card type code to its brand icon.
                        when (item.item.cardType) {
                            "MC" -> { binding.ivCardType.setImageResource(R.drawable.mastercard) }
                            "VISA" -> { binding.ivCardType.setImageResource(R.drawable.visa) }
                            "AMEX" -> { binding.ivCardType.setImageResource(R.drawable.amex) }
                            "DISC" -> { binding.ivCardType.setImageResource(R.drawable.discover) }
                        }

                        binding.tvEdit.text = resources.getString(R.string.tv_change)
                        // The card edit link sends "edit" and then reports the row's method and
                        // bound position.
                        binding.tvEdit.setOnClickListener {
                            onItemAction?.invoke("edit", item.item)
                            onDeletePaymentMethodListener?.invoke(item.item, position)
                        }
                    }
                }

                // Applied after the type branches, so it overrides their radio visibility for
                // every method type.
                if (ebtVisible && isEbtEditable) {
                    binding.btnRadio.visibility = View.GONE
                    binding.tvEdit.visibility = View.VISIBLE
                    binding.ivCardType.visibility = View.VISIBLE
                }

                // The remove link sends "remove" and then hands the method to
                // onNoPaymentMethodsSelectedListener.
                binding.tvRemove.setOnClickListener {
                    onItemAction?.invoke("remove", item.item)
                    onNoPaymentMethodsSelectedListener?.invoke(item.item)
                }

                binding.btnRadio.setOnClickListener {
                    // The adapter position is captured at bind time and is compared with later
                    // positions in the radio check above; every row is bound again, so the row
                    // checked before is unchecked.
                    checkedPosition = position
                    notifyDataSetChanged()
                    selectedMethod = item.item
                    onItemSelected?.invoke(selectedMethod)
                    onItemAction?.invoke("selected", selectedMethod)
                }

                // A row tap selects the method but leaves checkedPosition unchanged and does not
                // rebind, so the radio state stays as it was.
                binding.root.setOnClickListener {
                    selectedMethod = item.item
                    onItemSelected?.invoke(selectedMethod)
                    onItemAction?.invoke("selected", selectedMethod)
                }
            }

            is ViewHolderAddNewItem -> {
                // The add row's method picks its icons and is passed on when the row is tapped.
                val item = getItem(position) as PaymentItem.AddNewCard
                val itemText = item.text
                val binding = holder.binding

                // With the mandate flag on, the EBT add row shows a next arrow and the others show
                // a plus icon.
                if (remoteConfig.featureRemoveCardMandate) {
                    // Enum entries are singletons, so identity comparison matches equality here.
                    if (item.method === com.welvozo.squishedpea.type.PaymentMethod.EBT) {
                        binding.ivAdd.visibility = View.GONE
                        binding.tvLabel.text = itemText
                        binding.ivNextArrow.visibility = View.VISIBLE
                    } else {
                        binding.ivAdd.visibility = View.VISIBLE
                        binding.tvLabel.text = itemText
                        binding.ivNextArrow.visibility = View.GONE
                    }
                    // The tap sends "addNew" with no method, then passes the section's method to
                    // onPayPalButtonTappedListener.
                    binding.root.setOnClickListener {
                        onItemAction?.invoke("addNew", null)
                        onPayPalButtonTappedListener?.invoke(item.method)
                    }
                } else {
                    // With the flag off, only the label and the click are set, and the icons keep
                    // their layout visibility.
                    binding.tvLabel.text = itemText
                    binding.root.setOnClickListener {
                        onItemAction?.invoke("addNew", null)
                        onPayPalButtonTappedListener?.invoke(item.method)
                    }
                }
            }

            is ViewHolderHeader -> {
                // Headers only show their text.
                val item = getItem(position) as PaymentItem.Header
                val binding = holder.binding
                binding.tvHeader.text = item.header
            }

            is ViewHolderInfo -> {
                // Info rows only show their already formatted text.
                val item = getItem(position) as PaymentItem.Info
                val binding = holder.binding
                binding.promoText.text = item.text
            }
        }
    }

    /**
     * Inner, so the holder keeps a reference to the adapter.
     */
    inner class ViewHolderItem(val binding: PaymentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ViewHolderAddNewItem(val binding: PaymentListItemNewCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * TYPE repeats the adapter's view type code, so getItemViewType and onCreateViewHolder agree.
     */
    class ViewHolderHeader(val binding: PaymentListItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE = HEADER_TYPE
        }
    }

    class ViewHolderInfo(val binding: PaymentListItemInfoPromotinalTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val TYPE = INFO_TYPE
        }
    }

    /**
     * Drives ListAdapter's diff between the old and new row lists.
     */
    class PaymentItemDiffCallback : DiffUtil.ItemCallback<PaymentItem>() {
        /**
         * Payment method rows match by method id even when their details change; every other row
         * matches only when its data-class fields are all equal, so a header with new text counts
         * as removed and re-added.
         */
        override fun areItemsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
            return if (oldItem is PaymentItem.Item && newItem is PaymentItem.Item) {
                oldItem.item.id == newItem.item.id // is same details
            } else {
                oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: PaymentItem, newItem: PaymentItem): Boolean {
            // Contents are judged by data-class equality over all the row's fields, so a matched
            // card whose isExpired, nickname or primary state changes is bound again.
            return oldItem == newItem // is same contents
        }

    }

}
