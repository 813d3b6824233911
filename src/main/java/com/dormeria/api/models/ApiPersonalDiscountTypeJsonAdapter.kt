/*
 * Converts ApiPersonalDiscountType to and from a JSON object whose keys are snake_case, using
 * Moshi. The constructor looks up one Moshi adapter for each value type, and the methods reuse
 * those adapters. fromJson reads the keys in any order into local nullable variables and then
 * builds the object. toJson writes all eight keys in a fixed order. id, title, description and
 * price are required and must not be null, while the four validity fields may be absent or null.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ApiPersonalDiscountTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiPersonalDiscountType>() {
  /**
   * selectName returns each name's position in this list, and fromJson's when branches are
   * numbered by it, so reordering or inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "price", "time_validity_mode", "default_duration", "fixed_start_date", "fixed_end_date")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java,
      emptySet(), "price")
  private val nullableTimeValidityModeAdapter:
      JsonAdapter<ApiPersonalDiscountType.TimeValidityMode?> =
      moshi.adapter(ApiPersonalDiscountType.TimeValidityMode::class.java, emptySet(),
      "timeValidityMode")
  /**
   * Asking for the boxed Integer type lets the adapter return null for default_duration.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "defaultDuration")
  /**
   * This single adapter also reads and writes fixed_end_date; the name argument only labels it.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "fixedStartDate")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ApiPersonalDiscountType").append(')')
  }

  /**
   * Each local stays null until its key is seen, so a missing key can be told apart from one that
   * was read.
   */
  override fun fromJson(reader: JsonReader): ApiPersonalDiscountType {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var price: ApiMoney? = null
    var timeValidityMode: ApiPersonalDiscountType.TimeValidityMode? = null
    var defaultDuration: Int? = null
    var fixedStartDate: LocalDate? = null
    var fixedEndDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, right away.
          // An absent key only fails later, in the constructor call.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        3 -> {
          price = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        // For the optional fields, an explicit null and an absent key both leave null. If a key
        // repeats, the last value wins.
        4 -> timeValidityMode = nullableTimeValidityModeAdapter.fromJson(reader)
        5 -> defaultDuration = nullableIntAdapter.fromJson(reader)
        6 -> fixedStartDate = nullableLocalDateAdapter.fromJson(reader)
        7 -> fixedEndDate = nullableLocalDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object has been consumed. For example,
    // {"id":"a","title":"t","description":"d"} fails with missingProperty for price.
    return ApiPersonalDiscountType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        timeValidityMode = timeValidityMode,
        defaultDuration = defaultDuration,
        fixedStartDate = fixedStartDate,
        fixedEndDate = fixedEndDate
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiPersonalDiscountType?) {
    // A null value is rejected here, so callers that allow null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("price")
    apiMoneyAdapter.toJson(writer, value.price)
    // Optional keys are always named, even when their value is null; whether the key then appears
    // depends on the writer's serializeNulls setting.
    writer.name("time_validity_mode")
    nullableTimeValidityModeAdapter.toJson(writer, value.timeValidityMode)
    writer.name("default_duration")
    nullableIntAdapter.toJson(writer, value.defaultDuration)
    writer.name("fixed_start_date")
    nullableLocalDateAdapter.toJson(writer, value.fixedStartDate)
    writer.name("fixed_end_date")
    nullableLocalDateAdapter.toJson(writer, value.fixedEndDate)
    writer.endObject()
  }
}
