/*
 * Converts ApiCancellationVoucher to and from a JSON object with the keys type, code, fee,
 * valid_until and updated_at. Each value goes through a Moshi adapter for String, ApiMoney or
 * Instant, and these adapters are looked up once in the constructor. Reading fills one nullable
 * local per key and then requires all five keys to have appeared, while writing always emits all
 * five keys in one fixed order.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

public class ApiCancellationVoucherJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiCancellationVoucher>() {
  /**
   * selectName returns a position in this list, so "type" is 0 and "updated_at" is 4; reordering
   * the list without changing the when branches in fromJson would route values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "code", "fee",
      "valid_until", "updated_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val apiMoneyAdapter: JsonAdapter<ApiMoney> = moshi.adapter(ApiMoney::class.java,
      emptySet(), "feeObject")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "validUntil")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiCancellationVoucher").append(')')
    }

  public override fun fromJson(reader: JsonReader): ApiCancellationVoucher {
    var type: String? = null
    var code: String? = null
    var fee: ApiMoney? = null
    var validUntil: Instant? = null
    var updatedAt: Instant? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here at once, and the error names
        // both the Kotlin property and the JSON key.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        2 -> fee = apiMoneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeObject", "fee",
            reader)

        3 -> validUntil = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validUntil",
            "valid_until", reader)

        4 -> updatedAt = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error rather than building a partial voucher.
    return ApiCancellationVoucher(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        feeObject = fee ?: throw Util.missingProperty("feeObject", "fee", reader),
        validUntil = validUntil ?: throw Util.missingProperty("validUntil", "valid_until", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiCancellationVoucher?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("code")
    stringAdapter.toJson(writer, value_.code)

    writer.name("fee")
    apiMoneyAdapter.toJson(writer, value_.feeObject)

    writer.name("valid_until")
    // valid_until and updated_at share one Instant adapter, so both use the same text format.
    instantAdapter.toJson(writer, value_.validUntil)

    writer.name("updated_at")
    instantAdapter.toJson(writer, value_.updatedAt)

    writer.endObject()
  }
}
