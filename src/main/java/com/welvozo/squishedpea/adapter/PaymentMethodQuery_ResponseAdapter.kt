/*
 * Reads and writes the response of PaymentMethodQuery, which is a required list of polymorphic
 * payment methods. Data reads the list, and each element goes to the PaymentMethod adapter. That
 * adapter reads __typename, rewinds the buffered element, and rereads it with exactly one of
 * OnEbtCard, OnPaymentCard or OnBankAccount when the name matches. The fragment adapters check
 * their required fields after reading and throw when one is absent, while optional ones stay null.
 * OnEbtCard and OnPaymentCard each have their own address adapter (Address and Address1), which
 * read the same eight optional strings into different types.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.PaymentMethodQuery
import com.welvozo.squishedpea.type.adapter.PaymentMethod_ResponseAdapter

@Suppress("DEPRECATION")
object PaymentMethodQuery_ResponseAdapter {
  /**
   * Unlike the other fields in this file, paymentMethods is required. The list itself must be
   * present, but its elements may be null.
   */
  object Data : Adapter<PaymentMethodQuery.Data> {
    private val RESPONSE_NAMES = listOf("paymentMethods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.Data {
      var paymentMethods: List<PaymentMethodQuery.PaymentMethod?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so PaymentMethod.fromJson can rewind it. nullable()
          // allows null entries, and list() reads the array. For example,
          // [null,{"__typename":"EbtCard",...}] gives a two-item list with a null first element.
          0 -> paymentMethods = PaymentMethod.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws if the key never appeared, which is what makes the !! on the next line sound.
      checkFieldNotMissing(paymentMethods, "paymentMethods")
      return PaymentMethodQuery.Data(
        paymentMethods = paymentMethods!!
      )
    }

    /**
     * Uses the same buffered, nullable list wrapping as fromJson, so null elements are written
     * back as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.Data) {
      writer.name("paymentMethods")
      PaymentMethod.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.paymentMethods)
    }
  }

  /**
   * Parses one payment method. The common __typename is read first, and the type-specific fields
   * come from whichever fragment matches it.
   */
  object PaymentMethod : Adapter<PaymentMethodQuery.PaymentMethod> {
    /**
     * Only __typename is listed. On the first pass, every other key is skipped, and the fragment
     * adapters pick those keys up after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Relies on the reader being buffered by obj(true) in Data. rewind() is only possible because
     * the whole element is held in memory.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.PaymentMethod {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type names are distinct strings, so at most one of these three blocks runs. For
      // "EbtCard", only onEbtCard is filled and the other two stay null.
      var onEbtCard: PaymentMethodQuery.OnEbtCard? = null
      if (__typename == "EbtCard") {
        // Goes back to the start of this element so OnEbtCard sees all of its keys. OnEbtCard
        // skips __typename because that key is not in its own list.
        reader.rewind()
        onEbtCard = OnEbtCard.fromJson(reader, customScalarAdapters)
      }
      // For "PaymentCard", the element is reread from the start by OnPaymentCard, and onEbtCard
      // and onBankAccount remain null.
      var onPaymentCard: PaymentMethodQuery.OnPaymentCard? = null
      if (__typename == "PaymentCard") {
        reader.rewind()
        onPaymentCard = OnPaymentCard.fromJson(reader, customScalarAdapters)
      }
      // For "BankAccount", OnBankAccount rereads the element. Any other type name, such as one the
      // client doesn't know, leaves all three fragments null and keeps only __typename.
      var onBankAccount: PaymentMethodQuery.OnBankAccount? = null
      if (__typename == "BankAccount") {
        reader.rewind()
        onBankAccount = OnBankAccount.fromJson(reader, customScalarAdapters)
      }
      // This check comes after the fragment blocks. A missing __typename is null, matches none of
      // them, and then fails here.
      checkFieldNotMissing(__typename, "__typename")
      return PaymentMethodQuery.PaymentMethod(
        __typename = __typename!!,
        onEbtCard = onEbtCard,
        onPaymentCard = onPaymentCard,
        onBankAccount = onBankAccount
      )
    }

    /**
     * Writes __typename, then the fields of any non-null fragment directly into the same object.
     * The fragment adapters write only name/value pairs and never open an object of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.PaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEbtCard != null) {
        OnEbtCard.toJson(writer, customScalarAdapters, value.onEbtCard)
      }
      if (value.onPaymentCard != null) {
        OnPaymentCard.toJson(writer, customScalarAdapters, value.onPaymentCard)
      }
      if (value.onBankAccount != null) {
        OnBankAccount.toJson(writer, customScalarAdapters, value.onBankAccount)
      }
    }
  }

  /**
   * Fields of a bank-account payment method. bankName and partnerPaymentMethodId are optional, and
   * the other six are checked as required after reading.
   */
  object OnBankAccount : Adapter<PaymentMethodQuery.OnBankAccount> {
    /**
     * Indexes 0 to 7 select the when branches. This list, the branches and the write order in
     * toJson must stay aligned.
     */
    private val RESPONSE_NAMES = listOf("capsId", "active", "bankName", "maskedAccountNumber", "bankRoutingNumber", "primaryAccount", "paymentMethod", "partnerPaymentMethodId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.OnBankAccount {
      var capsId: Int? = null
      var active: Boolean? = null
      var bankName: String? = null
      var maskedAccountNumber: String? = null
      var bankRoutingNumber: String? = null
      var primaryAccount: Boolean? = null
      // The full package name tells the shared PaymentMethod type apart from the nested
      // PaymentMethod adapter object declared in this file.
      var paymentMethod: com.welvozo.squishedpea.type.PaymentMethod? = null
      var partnerPaymentMethodId: String? = null
      // Reads keys in any order until selectName returns -1. Unlisted keys, including __typename
      // after the rewind, are skipped.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> capsId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> bankName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> maskedAccountNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> bankRoutingNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> primaryAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // This value is read through the shared PaymentMethod_ResponseAdapter, not through a
          // string adapter.
          6 -> paymentMethod = PaymentMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> partnerPaymentMethodId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is verified here, and the first missing one throws. For example, a
      // bank account without bankRoutingNumber fails on that check even if every other field is
      // present.
      checkFieldNotMissing(capsId, "capsId")
      checkFieldNotMissing(active, "active")
      checkFieldNotMissing(maskedAccountNumber, "maskedAccountNumber")
      checkFieldNotMissing(bankRoutingNumber, "bankRoutingNumber")
      checkFieldNotMissing(primaryAccount, "primaryAccount")
      checkFieldNotMissing(paymentMethod, "paymentMethod")
      return PaymentMethodQuery.OnBankAccount(
        capsId = capsId!!,
        active = active!!,
        bankName = bankName,
        maskedAccountNumber = maskedAccountNumber!!,
        bankRoutingNumber = bankRoutingNumber!!,
        primaryAccount = primaryAccount!!,
        paymentMethod = paymentMethod!!,
        partnerPaymentMethodId = partnerPaymentMethodId
      )
    }

    /**
     * Writes all eight keys in list order. Optional fields are written as null when empty, so no
     * key is left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.OnBankAccount) {
      writer.name("capsId")
      IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("bankName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankName)
      writer.name("maskedAccountNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountNumber)
      writer.name("bankRoutingNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.bankRoutingNumber)
      writer.name("primaryAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primaryAccount)
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
      writer.name("partnerPaymentMethodId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerPaymentMethodId)
    }
  }

  /**
   * Fields of a card payment method. Eight are required, while cardType, nickname,
   * nameOnCreditCard and address are optional.
   */
  object OnPaymentCard : Adapter<PaymentMethodQuery.OnPaymentCard> {
    /**
     * The twelve names map to branch indexes 0 to 11. address is index 11 and is parsed by
     * Address1, not by Address.
     */
    private val RESPONSE_NAMES = listOf("capsId", "active", "cardType", "nickname", "creditCardIssuer", "maskedAccountNumber", "primaryAccount", "paymentMethod", "creditCardExpired", "creditCardExpiration", "nameOnCreditCard", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.OnPaymentCard {
      var capsId: Int? = null
      var active: Boolean? = null
      var cardType: String? = null
      var nickname: String? = null
      var creditCardIssuer: String? = null
      var maskedAccountNumber: String? = null
      var primaryAccount: Boolean? = null
      var paymentMethod: com.welvozo.squishedpea.type.PaymentMethod? = null
      var creditCardExpired: Boolean? = null
      var creditCardExpiration: String? = null
      var nameOnCreditCard: String? = null
      // The address type is PaymentMethodQuery.Address1, which is separate from the Address type
      // used by the EBT fragment.
      var address: PaymentMethodQuery.Address1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> capsId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> cardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> creditCardIssuer = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> maskedAccountNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> primaryAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> paymentMethod = PaymentMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> creditCardExpired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> creditCardExpiration = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> nameOnCreditCard = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or missing address is allowed and leaves address null, and the card's other
          // fields still parse.
          11 -> address = Address1.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the required fields are checked. cardType, nickname, nameOnCreditCard and address may
      // still be null when the object is built.
      checkFieldNotMissing(capsId, "capsId")
      checkFieldNotMissing(active, "active")
      checkFieldNotMissing(creditCardIssuer, "creditCardIssuer")
      checkFieldNotMissing(maskedAccountNumber, "maskedAccountNumber")
      checkFieldNotMissing(primaryAccount, "primaryAccount")
      checkFieldNotMissing(paymentMethod, "paymentMethod")
      checkFieldNotMissing(creditCardExpired, "creditCardExpired")
      checkFieldNotMissing(creditCardExpiration, "creditCardExpiration")
      return PaymentMethodQuery.OnPaymentCard(
        capsId = capsId!!,
        active = active!!,
        cardType = cardType,
        nickname = nickname,
        creditCardIssuer = creditCardIssuer!!,
        maskedAccountNumber = maskedAccountNumber!!,
        primaryAccount = primaryAccount!!,
        paymentMethod = paymentMethod!!,
        creditCardExpired = creditCardExpired!!,
        creditCardExpiration = creditCardExpiration!!,
        nameOnCreditCard = nameOnCreditCard,
        address = address
      )
    }

    /**
     * Writes all twelve keys in list order and ends with the optional nested address, which is
     * written as JSON null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.OnPaymentCard) {
      writer.name("capsId")
      IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("cardType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("creditCardIssuer")
      StringAdapter.toJson(writer, customScalarAdapters, value.creditCardIssuer)
      writer.name("maskedAccountNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountNumber)
      writer.name("primaryAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primaryAccount)
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
      writer.name("creditCardExpired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.creditCardExpired)
      writer.name("creditCardExpiration")
      StringAdapter.toJson(writer, customScalarAdapters, value.creditCardExpiration)
      writer.name("nameOnCreditCard")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameOnCreditCard)
      writer.name("address")
      Address1.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Reads the eight optional contact strings into PaymentMethodQuery.Address1 for the card
   * fragment. No field is checked, and missing keys stay null.
   */
  object Address1 : Adapter<PaymentMethodQuery.Address1> {
    private val RESPONSE_NAMES = listOf("firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.Address1 {
      var firstName: String? = null
      var lastName: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var phone: String? = null
      // Matches keys by index in any order. Unknown keys are skipped, and a repeated key keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodQuery.Address1(
        firstName = firstName,
        lastName = lastName,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip,
        phone = phone
      )
    }

    /**
     * Writes all eight keys in list order, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.Address1) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }

  /**
   * Fields of an EBT card payment method. Five are required, and only address may be missing or
   * null.
   */
  object OnEbtCard : Adapter<PaymentMethodQuery.OnEbtCard> {
    /**
     * The key order here differs from the other fragments, with active at index 0 and capsId at
     * index 1. The branch numbers below follow this list, not the other fragments.
     */
    private val RESPONSE_NAMES = listOf("active", "capsId", "paymentMethod", "primaryAccount", "maskedAccountNumber", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.OnEbtCard {
      var active: Boolean? = null
      var capsId: Int? = null
      var paymentMethod: com.welvozo.squishedpea.type.PaymentMethod? = null
      var primaryAccount: Boolean? = null
      var maskedAccountNumber: String? = null
      var address: PaymentMethodQuery.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> capsId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> paymentMethod = PaymentMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> primaryAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> maskedAccountNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the Address adapter, which produces PaymentMethodQuery.Address. A null address
          // leaves the field null.
          5 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first missing required field throws. For example, an EBT card element without
      // maskedAccountNumber fails at the last of these checks.
      checkFieldNotMissing(active, "active")
      checkFieldNotMissing(capsId, "capsId")
      checkFieldNotMissing(paymentMethod, "paymentMethod")
      checkFieldNotMissing(primaryAccount, "primaryAccount")
      checkFieldNotMissing(maskedAccountNumber, "maskedAccountNumber")
      return PaymentMethodQuery.OnEbtCard(
        active = active!!,
        capsId = capsId!!,
        paymentMethod = paymentMethod!!,
        primaryAccount = primaryAccount!!,
        maskedAccountNumber = maskedAccountNumber!!,
        address = address
      )
    }

    /**
     * Writes the six keys in this fragment's own list order, with address last and written as null
     * when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.OnEbtCard) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("capsId")
      IntAdapter.toJson(writer, customScalarAdapters, value.capsId)
      writer.name("paymentMethod")
      PaymentMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.paymentMethod)
      writer.name("primaryAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.primaryAccount)
      writer.name("maskedAccountNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountNumber)
      writer.name("address")
      Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * Reads the same eight optional strings as Address1, but into PaymentMethodQuery.Address, and
   * only for the EBT fragment. A change to one address adapter does not carry over to the other.
   */
  object Address : Adapter<PaymentMethodQuery.Address> {
    private val RESPONSE_NAMES = listOf("firstName", "lastName", "addressLine1", "addressLine2", "city", "state", "zip", "phone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodQuery.Address {
      var firstName: String? = null
      var lastName: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var city: String? = null
      var state: String? = null
      var zip: String? = null
      var phone: String? = null
      // Matches keys by index in any order, skips unknown keys, and keeps the last value of a
      // repeated key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLine1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> zip = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodQuery.Address(
        firstName = firstName,
        lastName = lastName,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        state = state,
        zip = zip,
        phone = phone
      )
    }

    /**
     * Writes all eight keys in list order, emitting null for empty fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodQuery.Address) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("addressLine1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("zip")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zip)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
    }
  }
}
