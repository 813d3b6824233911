/*
 * Converts ApiPersonalDiscount to and from a JSON object with snake_case keys, and hands each
 * value to a Moshi adapter fetched once in the constructor. fromJson reads keys in any order,
 * matches each against options by index into a local nullable variable, skips unknown keys, and
 * checks that the required fields were present only after the object closes. toJson writes all
 * thirteen keys in one fixed order. Fields of the same type share one adapter, so
 * nullableIntAdapter serves maximumUsages, usages and relativeDiscount.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

public class ApiPersonalDiscountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiPersonalDiscount>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are keyed
   * on those positions. Inserting or reordering a name shifts every branch after it, so this list
   * and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "channel", "valid_until", "maximum_usages", "usages", "discount_type", "relative_discount",
      "absolute_discount", "fixed_price_per_passenger", "fixed_price_per_ride", "validity")

  /**
   * Shared by id, title and description. All three are non-null, so a JSON null read through it is
   * rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val channelAdapter: JsonAdapter<ApiPersonalDiscount.Channel> =
      moshi.adapter(ApiPersonalDiscount.Channel::class.java, emptySet(), "channel")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "validUntil")

  /**
   * javaObjectType gives the boxed Integer, so the field can hold null. A primitive int could not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maximumUsages")

  private val discountTypeAdapter: JsonAdapter<ApiPersonalDiscount.DiscountType> =
      moshi.adapter(ApiPersonalDiscount.DiscountType::class.java, emptySet(), "discountType")

  /**
   * Shared by absoluteDiscount, fixedPricePerPassenger and fixedPricePerRide, all of which may be
   * null.
   */
  private val nullableApiMoneyAdapter: JsonAdapter<ApiMoney?> = moshi.adapter(ApiMoney::class.java,
      emptySet(), "absoluteDiscount")

  private val validityAdapter: JsonAdapter<ApiPersonalDiscount.Validity> =
      moshi.adapter(ApiPersonalDiscount.Validity::class.java, emptySet(), "validity")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiPersonalDiscount").append(')') }

  public override fun fromJson(reader: JsonReader): ApiPersonalDiscount {
    // Every field starts as null, so after the loop null means the key never appeared. A required
    // field that never appeared is reported as missing when the object is built below.
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var channel: ApiPersonalDiscount.Channel? = null
    var validUntil: Instant? = null
    var maximumUsages: Int? = null
    var usages: Int? = null
    var discountType: ApiPersonalDiscount.DiscountType? = null
    var relativeDiscount: Int? = null
    var absoluteDiscount: ApiMoney? = null
    var fixedPricePerPassenger: ApiMoney? = null
    var fixedPricePerRide: ApiMoney? = null
    var validity: ApiPersonalDiscount.Validity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once with unexpectedNull, which names both
        // the Kotlin property and the JSON key. For example, {"id": null} fails here, not later as
        // a missing property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        3 -> channel = channelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        // Optional fields take an explicit null and an absent key the same way: both leave null.
        4 -> validUntil = nullableInstantAdapter.fromJson(reader)
        5 -> maximumUsages = nullableIntAdapter.fromJson(reader)
        6 -> usages = nullableIntAdapter.fromJson(reader)
        7 -> discountType = discountTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discountType", "discount_type", reader)
        8 -> relativeDiscount = nullableIntAdapter.fromJson(reader)
        9 -> absoluteDiscount = nullableApiMoneyAdapter.fromJson(reader)
        10 -> fixedPricePerPassenger = nullableApiMoneyAdapter.fromJson(reader)
        11 -> fixedPricePerRide = nullableApiMoneyAdapter.fromJson(reader)
        12 -> validity = validityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validity",
            "validity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already passed over the key. skipValue then consumes the whole value,
          // including any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run only after endObject. An object with every key except
    // "validity" passes the loop and fails here with missingProperty. If a key repeats, the last
    // value read wins.
    return ApiPersonalDiscount(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        validUntil = validUntil,
        maximumUsages = maximumUsages,
        usages = usages,
        discountType = discountType ?: throw Util.missingProperty("discountType", "discount_type",
            reader),
        relativeDiscount = relativeDiscount,
        absoluteDiscount = absoluteDiscount,
        fixedPricePerPassenger = fixedPricePerPassenger,
        fixedPricePerRide = fixedPricePerRide,
        validity = validity ?: throw Util.missingProperty("validity", "validity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiPersonalDiscount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. JsonWriter's serializeNulls setting
    // decides whether a null optional value appears in the output.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("channel")
    channelAdapter.toJson(writer, value_.channel)
    // These key names must match the entries in options, or output written here would be skipped
    // as unknown when read back through fromJson.
    writer.name("valid_until")
    nullableInstantAdapter.toJson(writer, value_.validUntil)
    writer.name("maximum_usages")
    nullableIntAdapter.toJson(writer, value_.maximumUsages)
    writer.name("usages")
    nullableIntAdapter.toJson(writer, value_.usages)
    writer.name("discount_type")
    discountTypeAdapter.toJson(writer, value_.discountType)
    writer.name("relative_discount")
    nullableIntAdapter.toJson(writer, value_.relativeDiscount)
    writer.name("absolute_discount")
    nullableApiMoneyAdapter.toJson(writer, value_.absoluteDiscount)
    writer.name("fixed_price_per_passenger")
    nullableApiMoneyAdapter.toJson(writer, value_.fixedPricePerPassenger)
    writer.name("fixed_price_per_ride")
    nullableApiMoneyAdapter.toJson(writer, value_.fixedPricePerRide)
    writer.name("validity")
    validityAdapter.toJson(writer, value_.validity)
    writer.endObject()
  }
}
