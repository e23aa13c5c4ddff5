/*
 * Converts the JSON response of the product-reviews query into GetProductReviewsQuery models and
 * back. Data holds one ProductReview, which holds a list of Review and a Statistic, and the
 * Statistic holds a list of RatingDistribution. Every field is nullable and no adapter rewinds, so
 * every nested object is read unbuffered with obj(false). Reading follows selectName through
 * RESPONSE_NAMES, while writing emits every name in list order with explicit nulls.
 */
package com.welvozo.squishedpea.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.welvozo.squishedpea.GetProductReviewsQuery

@Suppress("DEPRECATION")
object GetProductReviewsQuery_ResponseAdapter {
  object Data : Adapter<GetProductReviewsQuery.Data> {
    private val RESPONSE_NAMES = listOf("productReviews")

    /**
     * The field is named productReviews but holds a single ProductReview object, and it stays null
     * when the key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery.Data {
      var productReviews: GetProductReviewsQuery.ProductReview? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productReviews = ProductReview.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductReviewsQuery.Data(
        productReviews = productReviews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery.Data) {
      writer.name("productReviews")
      ProductReview.obj(false).nullable().toJson(writer, customScalarAdapters, value.productReviews)
    }
  }

  object ProductReview : Adapter<GetProductReviewsQuery.ProductReview> {
    /**
     * Index 0 is "reviews" and index 1 is "statistics".
     */
    private val RESPONSE_NAMES = listOf("reviews", "statistics")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery.ProductReview {
      var reviews: List<GetProductReviewsQuery.Review?>? = null
      var statistics: GetProductReviewsQuery.Statistic? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and its elements may be null. For example, [{"rating": 5}, null] gives
          // a Review with rating 5 followed by null.
          0 -> reviews = Review.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> statistics = Statistic.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductReviewsQuery.ProductReview(
        reviews = reviews,
        statistics = statistics
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery.ProductReview) {
      writer.name("reviews")
      Review.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.reviews)
      writer.name("statistics")
      // A null statistics value is written as JSON null.
      Statistic.obj(false).nullable().toJson(writer, customScalarAdapters, value.statistics)
    }
  }

  object Statistic : Adapter<GetProductReviewsQuery.Statistic> {
    /**
     * The four names are indexed 0 to 3 for the when branches.
     */
    private val RESPONSE_NAMES = listOf("reviewCount", "averageRating", "ratingRange", "ratingDistribution")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery.Statistic {
      var reviewCount: Int? = null
      var averageRating: Double? = null
      var ratingRange: Int? = null
      var ratingDistribution: List<GetProductReviewsQuery.RatingDistribution?>? = null
      // For {"reviewCount": 3, "averageRating": 4.5}, only branches 0 and 1 run, so ratingRange
      // and ratingDistribution stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reviewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> ratingRange = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list of nullable RatingDistribution objects, read the same way as reviews.
          3 -> ratingDistribution = RatingDistribution.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductReviewsQuery.Statistic(
        reviewCount = reviewCount,
        averageRating = averageRating,
        ratingRange = ratingRange,
        ratingDistribution = ratingDistribution
      )
    }

    /**
     * Writes all four keys in list order, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery.Statistic) {
      writer.name("reviewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviewCount)
      writer.name("averageRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
      writer.name("ratingRange")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingRange)
      writer.name("ratingDistribution")
      RatingDistribution.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.ratingDistribution)
    }
  }

  object RatingDistribution : Adapter<GetProductReviewsQuery.RatingDistribution> {
    private val RESPONSE_NAMES = listOf("count", "ratingValue")

    /**
     * For {"ratingValue": 4, "count": 12}, key order does not matter, and the result is count 12
     * with ratingValue 4.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery.RatingDistribution {
      var count: Int? = null
      var ratingValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> ratingValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductReviewsQuery.RatingDistribution(
        count = count,
        ratingValue = ratingValue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery.RatingDistribution) {
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("ratingValue")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.ratingValue)
    }
  }

  object Review : Adapter<GetProductReviewsQuery.Review> {
    /**
     * Indices 0 to 4 map to the five branches below, and only rating is an integer.
     */
    private val RESPONSE_NAMES = listOf("userNickName", "submissionTime", "reviewText", "rating", "title")

    /**
     * Every field is optional, so an empty object {} yields a Review with all fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductReviewsQuery.Review {
      var userNickName: String? = null
      var submissionTime: String? = null
      var reviewText: String? = null
      var rating: Int? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userNickName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> submissionTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> reviewText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rating = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetProductReviewsQuery.Review(
        userNickName = userNickName,
        submissionTime = submissionTime,
        reviewText = reviewText,
        rating = rating,
        title = title
      )
    }

    /**
     * Writes all five keys in list order, with nulls written explicitly.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductReviewsQuery.Review) {
      writer.name("userNickName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userNickName)
      writer.name("submissionTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.submissionTime)
      writer.name("reviewText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reviewText)
      writer.name("rating")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
