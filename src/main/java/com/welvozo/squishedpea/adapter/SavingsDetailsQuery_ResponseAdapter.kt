/*
 * Decodes and encodes the SavingsDetailsQuery response. Data reads the optional orderSavings
 * object, which OrderSaving splits into seven optional Double totals and six optional lists of
 * items. Each list has its own element adapter, which first reads __typename. If that name is in
 * SavingDisplayItemTypes, the element adapter rewinds the reader and lets its paired
 * OnSavingDisplayItem adapter read description and amount from the same object. Writing reverses
 * this: __typename is written first, then the fragment's fields when present, all in one JSON
 * object.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.SavingsDetailsQuery

@Suppress("DEPRECATION")
object SavingsDetailsQuery_ResponseAdapter {
  /** The concrete types the fragments on the SavingDisplayItem interface match (the selections' possibleTypes). */
  private val SavingDisplayItemTypes = setOf("CouponDisplayItem", "WeeklySavingsItem", "BuyMoreSaveMoreItem", "PromotionSavingItem")

  object Data : Adapter<SavingsDetailsQuery.Data> {
    // selectName returns a key's position in this list, and only index 0 is expected.
    private val RESPONSE_NAMES = listOf("orderSavings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.Data {
      var orderSavings: SavingsDetailsQuery.OrderSaving? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null orderSavings leaves Data.orderSavings null, so callers must handle
          // an absent savings block.
          0 -> orderSavings = OrderSaving.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.Data(
        orderSavings = orderSavings
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.Data) {
      writer.name("orderSavings")
      // A null orderSavings is written as a JSON null under the orderSavings key.
      OrderSaving.obj(false).nullable().toJson(writer, customScalarAdapters, value.orderSavings)
    }
  }

  object OrderSaving : Adapter<SavingsDetailsQuery.OrderSaving> {
    /**
     * Indices 0 to 6 are the Double totals and 7 to 12 are the item lists. The when branches below
     * depend on this exact order, because inserting a name shifts every later index.
     */
    private val RESPONSE_NAMES = listOf("couponSavings", "weeklySavingsTotal", "buyMoreSaveMoreSavingsTotal", "promotionSavingsTotal", "inStoreCouponSavings", "appliedSavingsAmount", "expiringSavingsAmount", "expiringCoupons", "appliedCoupons", "promotionSavings", "weeklySavingsItems", "buyMoreSaveMoreSavingsItems", "inStoreCoupons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OrderSaving {
      // All thirteen locals start null, and the model takes each one unchecked. Any key absent
      // from the payload therefore ends up null rather than causing an error.
      var couponSavings: Double? = null
      var weeklySavingsTotal: Double? = null
      var buyMoreSaveMoreSavingsTotal: Double? = null
      var promotionSavingsTotal: Double? = null
      var inStoreCouponSavings: Double? = null
      var appliedSavingsAmount: Double? = null
      var expiringSavingsAmount: Double? = null
      var expiringCoupons: List<SavingsDetailsQuery.ExpiringCoupon?>? = null
      var appliedCoupons: List<SavingsDetailsQuery.AppliedCoupon?>? = null
      var promotionSavings: List<SavingsDetailsQuery.PromotionSaving?>? = null
      var weeklySavingsItems: List<SavingsDetailsQuery.WeeklySavingsItem?>? = null
      var buyMoreSaveMoreSavingsItems: List<SavingsDetailsQuery.BuyMoreSaveMoreSavingsItem?>? = null
      var inStoreCoupons: List<SavingsDetailsQuery.InStoreCoupon?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts JSON null. For example, "couponSavings": null and a
          // missing couponSavings both give a null total, not 0.
          0 -> couponSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> weeklySavingsTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> buyMoreSaveMoreSavingsTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> promotionSavingsTotal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> inStoreCouponSavings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> appliedSavingsAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> expiringSavingsAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Reading the chain from the inside out: obj(true) buffers each element so its adapter
          // can rewind, and nullable() allows null elements. list() reads the array, and the outer
          // nullable() allows the whole list to be null. For example, [null,
          // {"__typename":"CouponDisplayItem"}] yields a two-element list whose first entry is
          // null.
          7 -> expiringCoupons = ExpiringCoupon.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> appliedCoupons = AppliedCoupon.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> promotionSavings = PromotionSaving.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> weeklySavingsItems = WeeklySavingsItem.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> buyMoreSaveMoreSavingsItems = BuyMoreSaveMoreSavingsItem.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> inStoreCoupons = InStoreCoupon.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The lists are passed through as parsed, so null entries stay in place and keep the array's
      // positions.
      return SavingsDetailsQuery.OrderSaving(
        couponSavings = couponSavings,
        weeklySavingsTotal = weeklySavingsTotal,
        buyMoreSaveMoreSavingsTotal = buyMoreSaveMoreSavingsTotal,
        promotionSavingsTotal = promotionSavingsTotal,
        inStoreCouponSavings = inStoreCouponSavings,
        appliedSavingsAmount = appliedSavingsAmount,
        expiringSavingsAmount = expiringSavingsAmount,
        expiringCoupons = expiringCoupons,
        appliedCoupons = appliedCoupons,
        promotionSavings = promotionSavings,
        weeklySavingsItems = weeklySavingsItems,
        buyMoreSaveMoreSavingsItems = buyMoreSaveMoreSavingsItems,
        inStoreCoupons = inStoreCoupons
      )
    }

    /**
     * Writes all thirteen keys in RESPONSE_NAMES order and emits JSON null for absent totals and
     * lists.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OrderSaving) {
      writer.name("couponSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.couponSavings)
      writer.name("weeklySavingsTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.weeklySavingsTotal)
      writer.name("buyMoreSaveMoreSavingsTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.buyMoreSaveMoreSavingsTotal)
      writer.name("promotionSavingsTotal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.promotionSavingsTotal)
      writer.name("inStoreCouponSavings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.inStoreCouponSavings)
      writer.name("appliedSavingsAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.appliedSavingsAmount)
      writer.name("expiringSavingsAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.expiringSavingsAmount)
      writer.name("expiringCoupons")
      // This uses the same adapter chain as the read side, so the written shape is one fromJson
      // can read back.
      ExpiringCoupon.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.expiringCoupons)
      writer.name("appliedCoupons")
      AppliedCoupon.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.appliedCoupons)
      writer.name("promotionSavings")
      PromotionSaving.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.promotionSavings)
      writer.name("weeklySavingsItems")
      WeeklySavingsItem.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.weeklySavingsItems)
      writer.name("buyMoreSaveMoreSavingsItems")
      BuyMoreSaveMoreSavingsItem.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.buyMoreSaveMoreSavingsItems)
      writer.name("inStoreCoupons")
      InStoreCoupon.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.inStoreCoupons)
    }
  }

  object InStoreCoupon : Adapter<SavingsDetailsQuery.InStoreCoupon> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads the object in two passes: first only __typename, then, for a matching type, a second
     * pass over the same buffered object for the fragment's fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.InStoreCoupon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only key this first pass assigns. description and amount are left
          // for the fragment adapter.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This stays null when __typename is outside SavingDisplayItemTypes, so an element of an
      // unlisted type keeps only its __typename.
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem5? = null
      if (__typename in SavingDisplayItemTypes) {
        // rewind goes back to the start of the element so the fragment adapter can read
        // description and amount. The rewind relies on OrderSaving having buffered the element
        // with obj(true).
        reader.rewind()
        onSavingDisplayItem = OnSavingDisplayItem5.fromJson(reader, customScalarAdapters)
      }
      // The check runs after the fragment step. A missing __typename is never in the set, so the
      // fragment is skipped, then this check fails, and the !! below never sees null.
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.InStoreCoupon(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    /**
     * The fragment's description and amount are written into the same object as __typename, not as
     * a nested object, which is the flat shape fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.InStoreCoupon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // When there is no fragment, only __typename is written, so an element of an unlisted type
      // round-trips as a one-key object.
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem5.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  object OnSavingDisplayItem5 : Adapter<SavingsDetailsQuery.OnSavingDisplayItem5> {
    /**
     * These two keys match those of the other OnSavingDisplayItem adapters. Each of those adapters
     * only builds its own fragment model type.
     */
    private val RESPONSE_NAMES = listOf("description", "amount")

    /**
     * For {"__typename":"CouponDisplayItem","description":"d","amount":1.5}, the result is
     * description "d" and amount 1.5. __typename is not in this list and is not stored.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem5 {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem5(
        description = description,
        amount = amount
      )
    }

    /**
     * Writes bare name/value pairs without beginObject, because the element object opened by the
     * caller is still open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem5) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Decodes the elements of buyMoreSaveMoreSavingsItems with the same two-pass __typename check as
   * InStoreCoupon, building OnSavingDisplayItem4 for matching types.
   */
  object BuyMoreSaveMoreSavingsItem : Adapter<SavingsDetailsQuery.BuyMoreSaveMoreSavingsItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.BuyMoreSaveMoreSavingsItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem4? = null
      // For example, a __typename of "WeeklySavingsItem" is in the set and gets a fragment, while
      // a name such as "OtherItem" is not and yields onSavingDisplayItem = null.
      if (__typename in SavingDisplayItemTypes) {
        reader.rewind()
        onSavingDisplayItem = OnSavingDisplayItem4.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename fails here, after the set check has already treated it as unmatched.
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.BuyMoreSaveMoreSavingsItem(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.BuyMoreSaveMoreSavingsItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written only when present, and it goes into the element object already
      // opened around this call.
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem4.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  /**
   * Reads description and amount for a BuyMoreSaveMoreSavingsItem element. Both stay null when
   * absent.
   */
  object OnSavingDisplayItem4 : Adapter<SavingsDetailsQuery.OnSavingDisplayItem4> {
    private val RESPONSE_NAMES = listOf("description", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem4 {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem4(
        description = description,
        amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem4) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Element adapter for weeklySavingsItems. It produces OnSavingDisplayItem3 through the same
   * read-__typename, rewind, read-fragment sequence.
   */
  object WeeklySavingsItem : Adapter<SavingsDetailsQuery.WeeklySavingsItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.WeeklySavingsItem {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem3? = null
      // The membership test is an exact, case-sensitive string match against
      // SavingDisplayItemTypes, and a null __typename never matches.
      if (__typename in SavingDisplayItemTypes) {
        reader.rewind()
        // Without the rewind just above, this adapter would start past the keys it needs.
        onSavingDisplayItem = OnSavingDisplayItem3.fromJson(reader, customScalarAdapters)
      }
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.WeeklySavingsItem(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.WeeklySavingsItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem3.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  /**
   * Fragment fields for weeklySavingsItems entries. amount is null when the key is missing or JSON
   * null.
   */
  object OnSavingDisplayItem3 : Adapter<SavingsDetailsQuery.OnSavingDisplayItem3> {
    private val RESPONSE_NAMES = listOf("description", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem3 {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem3(
        description = description,
        amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem3) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Element adapter for promotionSavings. Its fragment model is OnSavingDisplayItem2.
   */
  object PromotionSaving : Adapter<SavingsDetailsQuery.PromotionSaving> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.PromotionSaving {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem2? = null
      if (__typename in SavingDisplayItemTypes) {
        reader.rewind()
        // The fragment is read from the rewound, buffered element, which was already scanned once
        // for __typename.
        onSavingDisplayItem = OnSavingDisplayItem2.fromJson(reader, customScalarAdapters)
      }
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.PromotionSaving(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    /**
     * The output shape matches the read side: __typename plus, for matched types, description and
     * amount in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.PromotionSaving) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem2.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  /**
   * Fragment fields for promotionSavings entries. An amount absent from the payload stays null.
   */
  object OnSavingDisplayItem2 : Adapter<SavingsDetailsQuery.OnSavingDisplayItem2> {
    private val RESPONSE_NAMES = listOf("description", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem2 {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem2(
        description = description,
        amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem2) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Element adapter for appliedCoupons. Its fragment model is OnSavingDisplayItem1.
   */
  object AppliedCoupon : Adapter<SavingsDetailsQuery.AppliedCoupon> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.AppliedCoupon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem1? = null
      // Only the four names in SavingDisplayItemTypes trigger the second pass. Any other
      // __typename skips the rewind entirely.
      if (__typename in SavingDisplayItemTypes) {
        reader.rewind()
        onSavingDisplayItem = OnSavingDisplayItem1.fromJson(reader, customScalarAdapters)
      }
      // The order of these checks matters: the fragment step tolerates a null __typename, and this
      // check then rejects it.
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.AppliedCoupon(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.AppliedCoupon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem1.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  /**
   * Fragment fields for appliedCoupons entries, read from the same object as their __typename.
   */
  object OnSavingDisplayItem1 : Adapter<SavingsDetailsQuery.OnSavingDisplayItem1> {
    private val RESPONSE_NAMES = listOf("description", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem1 {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem1(
        description = description,
        amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem1) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Element adapter for expiringCoupons. The unnumbered OnSavingDisplayItem is its fragment.
   */
  object ExpiringCoupon : Adapter<SavingsDetailsQuery.ExpiringCoupon> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.ExpiringCoupon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var onSavingDisplayItem: SavingsDetailsQuery.OnSavingDisplayItem? = null
      // The same membership test as in the other element adapters decides whether a fragment is
      // read at all.
      if (__typename in SavingDisplayItemTypes) {
        reader.rewind()
        onSavingDisplayItem = OnSavingDisplayItem.fromJson(reader, customScalarAdapters)
      }
      checkFieldNotMissing(__typename, "__typename")
      return SavingsDetailsQuery.ExpiringCoupon(
        __typename = __typename!!,
        onSavingDisplayItem = onSavingDisplayItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.ExpiringCoupon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the fragment type paired with ExpiringCoupon can be written here, because the model
      // field holds that one variant.
      if (value.onSavingDisplayItem != null) {
        OnSavingDisplayItem.toJson(writer, customScalarAdapters, value.onSavingDisplayItem)
      }
    }
  }

  /**
   * Fragment fields for expiringCoupons entries, read from the rewound element object.
   */
  object OnSavingDisplayItem : Adapter<SavingsDetailsQuery.OnSavingDisplayItem> {
    private val RESPONSE_NAMES = listOf("description", "amount")

    /**
     * Keys may come in either order, and a description alone yields amount = null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavingsDetailsQuery.OnSavingDisplayItem {
      var description: String? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SavingsDetailsQuery.OnSavingDisplayItem(
        description = description,
        amount = amount
      )
    }

    /**
     * Writes bare name/value pairs without beginObject, since the caller's element object is still
     * open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavingsDetailsQuery.OnSavingDisplayItem) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
