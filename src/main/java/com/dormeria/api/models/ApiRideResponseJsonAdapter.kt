/*
 * Converts a ride JSON object to ApiRideResponse and back with Moshi, mapping snake_case keys such
 * as product_id and vehicle_reached_pickup onto the Kotlin properties. The constructor asks the
 * given Moshi once for a delegate adapter for each property type, and both fromJson and toJson
 * pass every field through those delegates, so nested values such as locations, passengers, route,
 * booking and ticket are converted by whatever adapters Moshi supplies for those types. fromJson
 * gathers values into locals while walking the object and builds the model only after the whole
 * object has been read. toJson writes all properties back under their JSON names in a fixed order.
 * The adapter keeps no per-call state, because the key table and the delegates are fixed at
 * construction.
 */
package com.dormeria.api.models

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class ApiRideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiRideResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches 0 to 29 depend on that order, so inserting or reordering a name without renumbering
     * the branches would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "product_id", "state", "prebooked", "origin", "destination", "pickup", "dropoff", "passengers", "fare", "payment_method", "offered_solutions", "valid_for_passenger_until", "vehicle", "driver", "vehicle_reached_pickup", "vehicle_reached_dropoff", "route", "booking", "cancellation_reason", "cancellation_reason_translated", "public_transport_uri", "rateable", "rating", "tippable", "tip", "receipts", "support_uri", "ticket")

    /**
     * One non-null String delegate serves both id and productId; the trailing argument only labels
     * the adapter request and is not a binding to one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested through the primitive int class; a null coming back from it is still turned into
     * an error by the check in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "version")

    private val apiBookingStateAdapter: JsonAdapter<ApiBookingState> = moshi.adapter(ApiBookingState::class.java, emptySet(), "state")

    /**
     * Shared by all five required flags: prebooked, vehicleReachedPickup, vehicleReachedDropoff,
     * rateable and tippable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "prebooked")

    /**
     * This and nullableApiLocationAdapter ask Moshi for the same ApiLocation type; the difference
     * between required origin and destination and optional pickup and dropoff comes only from the
     * null checks in fromJson and the declared Kotlin types, not from the delegate itself.
     */
    private val apiLocationAdapter: JsonAdapter<ApiLocation> = moshi.adapter(ApiLocation::class.java, emptySet(), "origin")

    private val nullableApiLocationAdapter: JsonAdapter<ApiLocation?> = moshi.adapter(ApiLocation::class.java, emptySet(), "pickup")

    /**
     * Built with Types.newParameterizedType so Moshi returns a list adapter that converts each
     * element with the element type's adapter; passengers must be present and non-null, but an
     * empty array is accepted and gives an empty list.
     */
    private val listOfApiPassengerSelectionAdapter: JsonAdapter<List<ApiRideResponse.ApiPassengerSelection>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideResponse.ApiPassengerSelection::class.java), emptySet(), "passengers")

    private val nullableApiFareAdapter: JsonAdapter<ApiFare?> = moshi.adapter(ApiFare::class.java, emptySet(), "fare")

    private val nullableApiPaymentMethodAdapter: JsonAdapter<ApiPaymentMethod?> = moshi.adapter(ApiPaymentMethod::class.java, emptySet(), "paymentMethod")

    private val listOfApiOfferedSolutionAdapter: JsonAdapter<List<ApiOfferedSolution>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiOfferedSolution::class.java), emptySet(), "offeredSolutions")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java, emptySet(), "validForPassengerUntil")

    private val nullableApiVehicleAdapter: JsonAdapter<ApiVehicle?> = moshi.adapter(ApiVehicle::class.java, emptySet(), "vehicle")

    private val nullableDriverAdapter: JsonAdapter<ApiRideResponse.Driver?> = moshi.adapter(ApiRideResponse.Driver::class.java, emptySet(), "driver")

    private val nullableRouteAdapter: JsonAdapter<ApiRideResponse.Route?> = moshi.adapter(ApiRideResponse.Route::class.java, emptySet(), "route")

    private val nullableBookingAdapter: JsonAdapter<ApiRideResponse.Booking?> = moshi.adapter(ApiRideResponse.Booking::class.java, emptySet(), "booking")

    private val nullableApiCancellationReasonAdapter: JsonAdapter<ApiCancellationReason?> = moshi.adapter(ApiCancellationReason::class.java, emptySet(), "cancellationReason")

    /**
     * Shared by the two optional string fields cancellationReasonTranslated and supportUri.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cancellationReasonTranslated")

    private val nullableUriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, emptySet(), "publicTransportUri")

    private val nullableApiRatingResponseAdapter: JsonAdapter<ApiRatingResponse?> = moshi.adapter(ApiRatingResponse::class.java, emptySet(), "rating")

    private val nullableApiTipAdapter: JsonAdapter<ApiTip?> = moshi.adapter(ApiTip::class.java, emptySet(), "tip")

    private val listOfReceiptAdapter: JsonAdapter<List<ApiRideResponse.Receipt>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideResponse.Receipt::class.java), emptySet(), "receipts")

    private val nullableTicketAdapter: JsonAdapter<ApiRideResponse.Ticket?> = moshi.adapter(ApiRideResponse.Ticket::class.java, emptySet(), "ticket")

    override fun toString(): String = "GeneratedJsonAdapter(ApiRideResponse)"

    /**
     * Reads one JSON object. Keys may come in any order, and a key that appears twice keeps its
     * last value because each branch simply reassigns its local. Of the 30 properties, 14 are
     * required and rejected when absent or explicitly null. The other 16 accept both absence and
     * null, and end up null in either case.
     */
    override fun fromJson(reader: JsonReader): ApiRideResponse {
        // Every local starts as null, which for the required fields means "not seen yet" and is
        // checked after the loop, while for the optional fields it is already the final value when
        // the key never appears.
        var id: String? = null
        var version: Int? = null
        var productId: String? = null
        var state: ApiBookingState? = null
        var prebooked: Boolean? = null
        var origin: ApiLocation? = null
        var destination: ApiLocation? = null
        var pickup: ApiLocation? = null
        var dropoff: ApiLocation? = null
        var passengers: List<ApiRideResponse.ApiPassengerSelection>? = null
        var fare: ApiFare? = null
        var paymentMethod: ApiPaymentMethod? = null
        var offeredSolutions: List<ApiOfferedSolution>? = null
        var validForPassengerUntil: Instant? = null
        var vehicle: ApiVehicle? = null
        var driver: ApiRideResponse.Driver? = null
        var vehicleReachedPickup: Boolean? = null
        var vehicleReachedDropoff: Boolean? = null
        var route: ApiRideResponse.Route? = null
        var booking: ApiRideResponse.Booking? = null
        var cancellationReason: ApiCancellationReason? = null
        var cancellationReasonTranslated: String? = null
        var publicTransportUri: Uri? = null
        var rateable: Boolean? = null
        var rating: ApiRatingResponse? = null
        var tippable: Boolean? = null
        var tip: ApiTip? = null
        var receipts: List<ApiRideResponse.Receipt>? = null
        var supportUri: String? = null
        var ticket: ApiRideResponse.Ticket? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for any
            // key not in the list. For example, "product_id" gives 2 and lands in productId.
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null as soon as it is read, for example
                // "id": null throws JsonDataException naming the property id, its JSON key and the
                // reader's path, instead of waiting for the final missing check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "product_id", reader)
                3 -> state = apiBookingStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> prebooked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prebooked", "prebooked", reader)
                5 -> origin = apiLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origin", "origin", reader)
                6 -> destination = apiLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination", "destination", reader)
                // Optional fields take the delegate's result as is, so "pickup": null and a
                // missing "pickup" both leave pickup null.
                7 -> pickup = nullableApiLocationAdapter.fromJson(reader)
                8 -> dropoff = nullableApiLocationAdapter.fromJson(reader)
                9 -> passengers = listOfApiPassengerSelectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers", "passengers", reader)
                10 -> fare = nullableApiFareAdapter.fromJson(reader)
                11 -> paymentMethod = nullableApiPaymentMethodAdapter.fromJson(reader)
                12 -> offeredSolutions = listOfApiOfferedSolutionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offeredSolutions", "offered_solutions", reader)
                13 -> validForPassengerUntil = nullableInstantAdapter.fromJson(reader)
                14 -> vehicle = nullableApiVehicleAdapter.fromJson(reader)
                15 -> driver = nullableDriverAdapter.fromJson(reader)
                16 -> vehicleReachedPickup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleReachedPickup", "vehicle_reached_pickup", reader)
                17 -> vehicleReachedDropoff = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleReachedDropoff", "vehicle_reached_dropoff", reader)
                18 -> route = nullableRouteAdapter.fromJson(reader)
                19 -> booking = nullableBookingAdapter.fromJson(reader)
                20 -> cancellationReason = nullableApiCancellationReasonAdapter.fromJson(reader)
                21 -> cancellationReasonTranslated = nullableStringAdapter.fromJson(reader)
                22 -> publicTransportUri = nullableUriAdapter.fromJson(reader)
                23 -> rateable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateable", "rateable", reader)
                24 -> rating = nullableApiRatingResponseAdapter.fromJson(reader)
                25 -> tippable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tippable", "tippable", reader)
                26 -> tip = nullableApiTipAdapter.fromJson(reader)
                27 -> receipts = listOfReceiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipts", "receipts", reader)
                28 -> supportUri = nullableStringAdapter.fromJson(reader)
                29 -> ticket = nullableTicketAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key, say "eta": 5, is dropped by skipping first its name and then
                    // its whole value, including nested objects or arrays, so the loop continues
                    // at the next key and new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before the required checks means a missing field is reported only
        // after the full object has been consumed.
        reader.endObject()
        // A required key that never appeared is still null here, so for example an object without
        // "receipts" throws a missing-property JsonDataException at this point. Optional locals
        // are passed through unchanged.
        return ApiRideResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            prebooked = prebooked ?: throw Util.missingProperty("prebooked", "prebooked", reader),
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
            pickup = pickup,
            dropoff = dropoff,
            passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader),
            fare = fare,
            paymentMethod = paymentMethod,
            offeredSolutions = offeredSolutions ?: throw Util.missingProperty("offeredSolutions", "offered_solutions", reader),
            validForPassengerUntil = validForPassengerUntil,
            vehicle = vehicle,
            driver = driver,
            vehicleReachedPickup = vehicleReachedPickup ?: throw Util.missingProperty("vehicleReachedPickup", "vehicle_reached_pickup", reader),
            vehicleReachedDropoff = vehicleReachedDropoff ?: throw Util.missingProperty("vehicleReachedDropoff", "vehicle_reached_dropoff", reader),
            route = route,
            booking = booking,
            cancellationReason = cancellationReason,
            cancellationReasonTranslated = cancellationReasonTranslated,
            publicTransportUri = publicTransportUri,
            rateable = rateable ?: throw Util.missingProperty("rateable", "rateable", reader),
            rating = rating,
            tippable = tippable ?: throw Util.missingProperty("tippable", "tippable", reader),
            tip = tip,
            receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader),
            supportUri = supportUri,
            ticket = ticket,
        )
    }

    /**
     * Writes all 30 keys in the same order as options, each through the same delegate fromJson
     * used, so a model read by this adapter can be written back with the same key names.
     */
    override fun toJson(writer: JsonWriter, value_: ApiRideResponse?) {
        // A null model is refused instead of being written as a JSON null; nullable handling is
        // left to a wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("state")
        apiBookingStateAdapter.toJson(writer, value_.state)
        writer.name("prebooked")
        booleanAdapter.toJson(writer, value_.prebooked)
        writer.name("origin")
        apiLocationAdapter.toJson(writer, value_.origin)
        writer.name("destination")
        apiLocationAdapter.toJson(writer, value_.destination)
        writer.name("pickup")
        // Optional properties are written even when null; whether the key then appears in the
        // output with a null value depends on the writer's serializeNulls setting.
        nullableApiLocationAdapter.toJson(writer, value_.pickup)
        writer.name("dropoff")
        nullableApiLocationAdapter.toJson(writer, value_.dropoff)
        writer.name("passengers")
        listOfApiPassengerSelectionAdapter.toJson(writer, value_.passengers)
        writer.name("fare")
        nullableApiFareAdapter.toJson(writer, value_.fare)
        writer.name("payment_method")
        nullableApiPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("offered_solutions")
        listOfApiOfferedSolutionAdapter.toJson(writer, value_.offeredSolutions)
        writer.name("valid_for_passenger_until")
        nullableInstantAdapter.toJson(writer, value_.validForPassengerUntil)
        writer.name("vehicle")
        nullableApiVehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value_.driver)
        writer.name("vehicle_reached_pickup")
        booleanAdapter.toJson(writer, value_.vehicleReachedPickup)
        writer.name("vehicle_reached_dropoff")
        booleanAdapter.toJson(writer, value_.vehicleReachedDropoff)
        writer.name("route")
        nullableRouteAdapter.toJson(writer, value_.route)
        writer.name("booking")
        nullableBookingAdapter.toJson(writer, value_.booking)
        writer.name("cancellation_reason")
        nullableApiCancellationReasonAdapter.toJson(writer, value_.cancellationReason)
        writer.name("cancellation_reason_translated")
        nullableStringAdapter.toJson(writer, value_.cancellationReasonTranslated)
        writer.name("public_transport_uri")
        nullableUriAdapter.toJson(writer, value_.publicTransportUri)
        writer.name("rateable")
        booleanAdapter.toJson(writer, value_.rateable)
        writer.name("rating")
        nullableApiRatingResponseAdapter.toJson(writer, value_.rating)
        writer.name("tippable")
        booleanAdapter.toJson(writer, value_.tippable)
        writer.name("tip")
        nullableApiTipAdapter.toJson(writer, value_.tip)
        writer.name("receipts")
        listOfReceiptAdapter.toJson(writer, value_.receipts)
        writer.name("support_uri")
        nullableStringAdapter.toJson(writer, value_.supportUri)
        writer.name("ticket")
        nullableTicketAdapter.toJson(writer, value_.ticket)
        writer.endObject()
    }
}
