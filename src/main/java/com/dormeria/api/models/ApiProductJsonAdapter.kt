/*
 * Converts an ApiProduct to and from a JSON object of 26 keys. fromJson keeps one nullable local
 * per property and fills them as keys arrive in any order. Only after the object closes does it
 * check that the 14 required properties were present, and then it calls the constructor; the other
 * 12 may be absent or null. toJson writes all 26 keys in the same order as options. Fourteen
 * member adapters are looked up from the Moshi instance when this adapter is built, and several of
 * them serve more than one property.
 */
package com.dormeria.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZoneId

class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
    /**
     * Each key's position here is the number its when branch in fromJson tests, from 0 for id to
     * 25 for support_phone_number. A new key needs an entry here, a branch with the matching
     * number, a constructor argument, and a name call in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "name", "description", "timezone", "area", "bounding_box", "ride_options", "prebookable", "ad_hoc_bookable", "supports_prebooking_ui_assistance", "requires_fixed_station", "fixed_stations", "announcement", "tipping", "supports_updating_passengers_on_ride", "supports_multiple_booking_solutions", "cancellation_statements", "supports_passenger_cancellation_reason", "ride_rating_criteria", "avatar", "avatar_darkmode", "help_url", "support_email", "support_website_url", "support_phone_number")

    /**
     * Serves both id and name, even though it is looked up under the name id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "version")

    /**
     * Serves all five optional strings: description, help_url, support_email, support_website_url
     * and support_phone_number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Moshi has no built-in adapter for ZoneId, so the Moshi instance passed in must have one
     * registered. Because the lookup runs here, a missing adapter makes this constructor throw
     * rather than a later read.
     */
    private val zoneIdAdapter: JsonAdapter<ZoneId> = moshi.adapter(ZoneId::class.java, emptySet(), "timezone")

    private val nullableApiAreaAdapter: JsonAdapter<ApiArea?> = moshi.adapter(ApiArea::class.java, emptySet(), "area")

    private val nullableApiBoundingBoxAdapter: JsonAdapter<ApiBoundingBox?> = moshi.adapter(ApiBoundingBox::class.java, emptySet(), "boundingBox")

    private val apiRideOptionsAdapter: JsonAdapter<ApiRideOptions> = moshi.adapter(ApiRideOptions::class.java, emptySet(), "rideOptions")

    /**
     * Serves all seven required flags, from prebookable to supports_passenger_cancellation_reason.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "prebookable")

    /**
     * Types.newParameterizedType builds List<ApiStation> as a full generic type, so Moshi picks an
     * adapter that reads each element as an ApiStation.
     */
    private val listOfApiStationAdapter: JsonAdapter<List<ApiStation>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiStation::class.java), emptySet(), "fixedStations")

    private val nullableApiAnnouncementAdapter: JsonAdapter<ApiAnnouncement?> = moshi.adapter(ApiAnnouncement::class.java, emptySet(), "announcement")

    private val nullableApiTippingAdapter: JsonAdapter<ApiTipping?> = moshi.adapter(ApiTipping::class.java, emptySet(), "tipping")

    /**
     * This uses the same list construction as the station list but is declared nullable:
     * cancellation_statements may be absent or null, while ride_rating_criteria below must be
     * present.
     */
    private val nullableListOfApiCancellationStatementAdapter: JsonAdapter<List<ApiCancellationStatement>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiCancellationStatement::class.java), emptySet(), "cancellationStatements")

    private val listOfApiRideRatingCriteriaAdapter: JsonAdapter<List<ApiRideRatingCriteria>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiRideRatingCriteria::class.java), emptySet(), "rideRatingCriteria")

    /**
     * One adapter reads both avatar and avatar_darkmode, and either one can be null independently
     * of the other.
     */
    private val nullableApiAvatarAdapter: JsonAdapter<ApiAvatar?> = moshi.adapter(ApiAvatar::class.java, emptySet(), "avatar")

    override fun toString(): String = "GeneratedJsonAdapter(ApiProduct)"

    /**
     * Each local starts as null, meaning "not seen yet". For the 14 required properties, that null
     * is also the missing-key signal checked after the loop.
     */
    override fun fromJson(reader: JsonReader): ApiProduct {
        var id: String? = null
        var version: Int? = null
        var name: String? = null
        var description: String? = null
        var timezone: ZoneId? = null
        var area: ApiArea? = null
        var boundingBox: ApiBoundingBox? = null
        var rideOptions: ApiRideOptions? = null
        var prebookable: Boolean? = null
        var adHocBookable: Boolean? = null
        var supportsPrebookingUiAssistance: Boolean? = null
        var requiresFixedStation: Boolean? = null
        var fixedStations: List<ApiStation>? = null
        var announcement: ApiAnnouncement? = null
        var tipping: ApiTipping? = null
        var supportsUpdatingPassengersOnRide: Boolean? = null
        var supportsMultipleBookingSolutions: Boolean? = null
        var cancellationStatements: List<ApiCancellationStatement>? = null
        var supportsPassengerCancellationReason: Boolean? = null
        var rideRatingCriteria: List<ApiRideRatingCriteria>? = null
        var avatar: ApiAvatar? = null
        var avatarDarkmode: ApiAvatar? = null
        var helpUrl: String? = null
        var supportEmail: String? = null
        var supportWebsiteUrl: String? = null
        var supportPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // A required key sent as JSON null fails here, in the middle of reading. A
                // required key that is never sent fails only at the constructor call after the
                // loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                // The ZoneId comes from whatever adapter the Moshi instance supplies; this line
                // only rejects a null result.
                4 -> timezone = zoneIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                5 -> area = nullableApiAreaAdapter.fromJson(reader)
                6 -> boundingBox = nullableApiBoundingBoxAdapter.fromJson(reader)
                7 -> rideOptions = apiRideOptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideOptions", "ride_options", reader)
                8 -> prebookable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prebookable", "prebookable", reader)
                9 -> adHocBookable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adHocBookable", "ad_hoc_bookable", reader)
                10 -> supportsPrebookingUiAssistance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsPrebookingUiAssistance", "supports_prebooking_ui_assistance", reader)
                11 -> requiresFixedStation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiresFixedStation", "requires_fixed_station", reader)
                // The key is required, but an empty array is accepted. Each field is read on its
                // own, so nothing here ties fixed_stations to the requires_fixed_station flag read
                // just before.
                12 -> fixedStations = listOfApiStationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixedStations", "fixed_stations", reader)
                13 -> announcement = nullableApiAnnouncementAdapter.fromJson(reader)
                14 -> tipping = nullableApiTippingAdapter.fromJson(reader)
                15 -> supportsUpdatingPassengersOnRide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsUpdatingPassengersOnRide", "supports_updating_passengers_on_ride", reader)
                16 -> supportsMultipleBookingSolutions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsMultipleBookingSolutions", "supports_multiple_booking_solutions", reader)
                // An absent or null cancellation_statements leaves the property null. That is
                // distinct from an empty array, which gives an empty list.
                17 -> cancellationStatements = nullableListOfApiCancellationStatementAdapter.fromJson(reader)
                18 -> supportsPassengerCancellationReason = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportsPassengerCancellationReason", "supports_passenger_cancellation_reason", reader)
                // Unlike cancellation_statements, this list must be sent: [] gives an empty list,
                // while null or absence fails.
                19 -> rideRatingCriteria = listOfApiRideRatingCriteriaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideRatingCriteria", "ride_rating_criteria", reader)
                20 -> avatar = nullableApiAvatarAdapter.fromJson(reader)
                // The dark-mode avatar is read independently, so a product can have one avatar
                // without the other.
                21 -> avatarDarkmode = nullableApiAvatarAdapter.fromJson(reader)
                22 -> helpUrl = nullableStringAdapter.fromJson(reader)
                23 -> supportEmail = nullableStringAdapter.fromJson(reader)
                24 -> supportWebsiteUrl = nullableStringAdapter.fromJson(reader)
                25 -> supportPhoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is stepped over together with its whole value, nested objects
                    // and arrays included, so keys this adapter does not list do not break
                    // reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required properties are checked in argument order, and the first throw ends the
        // call. If both version and timezone are absent, the error therefore names version.
        return ApiProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            area = area,
            boundingBox = boundingBox,
            rideOptions = rideOptions ?: throw Util.missingProperty("rideOptions", "ride_options", reader),
            prebookable = prebookable ?: throw Util.missingProperty("prebookable", "prebookable", reader),
            adHocBookable = adHocBookable ?: throw Util.missingProperty("adHocBookable", "ad_hoc_bookable", reader),
            supportsPrebookingUiAssistance = supportsPrebookingUiAssistance ?: throw Util.missingProperty("supportsPrebookingUiAssistance", "supports_prebooking_ui_assistance", reader),
            requiresFixedStation = requiresFixedStation ?: throw Util.missingProperty("requiresFixedStation", "requires_fixed_station", reader),
            fixedStations = fixedStations ?: throw Util.missingProperty("fixedStations", "fixed_stations", reader),
            announcement = announcement,
            tipping = tipping,
            supportsUpdatingPassengersOnRide = supportsUpdatingPassengersOnRide ?: throw Util.missingProperty("supportsUpdatingPassengersOnRide", "supports_updating_passengers_on_ride", reader),
            supportsMultipleBookingSolutions = supportsMultipleBookingSolutions ?: throw Util.missingProperty("supportsMultipleBookingSolutions", "supports_multiple_booking_solutions", reader),
            cancellationStatements = cancellationStatements,
            supportsPassengerCancellationReason = supportsPassengerCancellationReason ?: throw Util.missingProperty("supportsPassengerCancellationReason", "supports_passenger_cancellation_reason", reader),
            rideRatingCriteria = rideRatingCriteria ?: throw Util.missingProperty("rideRatingCriteria", "ride_rating_criteria", reader),
            avatar = avatar,
            avatarDarkmode = avatarDarkmode,
            helpUrl = helpUrl,
            supportEmail = supportEmail,
            supportWebsiteUrl = supportWebsiteUrl,
            supportPhoneNumber = supportPhoneNumber,
        )
    }

    /**
     * Writes the keys in options order and calls name for every one of the 26, including those
     * whose value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ApiProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("timezone")
        // The timezone is written by the same ZoneId adapter that reads it, so the text form
        // depends on that adapter.
        zoneIdAdapter.toJson(writer, value_.timezone)
        writer.name("area")
        nullableApiAreaAdapter.toJson(writer, value_.area)
        writer.name("bounding_box")
        nullableApiBoundingBoxAdapter.toJson(writer, value_.boundingBox)
        writer.name("ride_options")
        apiRideOptionsAdapter.toJson(writer, value_.rideOptions)
        writer.name("prebookable")
        booleanAdapter.toJson(writer, value_.prebookable)
        writer.name("ad_hoc_bookable")
        booleanAdapter.toJson(writer, value_.adHocBookable)
        writer.name("supports_prebooking_ui_assistance")
        booleanAdapter.toJson(writer, value_.supportsPrebookingUiAssistance)
        writer.name("requires_fixed_station")
        booleanAdapter.toJson(writer, value_.requiresFixedStation)
        writer.name("fixed_stations")
        // The full station list is written even when requires_fixed_station is false.
        listOfApiStationAdapter.toJson(writer, value_.fixedStations)
        writer.name("announcement")
        nullableApiAnnouncementAdapter.toJson(writer, value_.announcement)
        writer.name("tipping")
        nullableApiTippingAdapter.toJson(writer, value_.tipping)
        writer.name("supports_updating_passengers_on_ride")
        booleanAdapter.toJson(writer, value_.supportsUpdatingPassengersOnRide)
        writer.name("supports_multiple_booking_solutions")
        booleanAdapter.toJson(writer, value_.supportsMultipleBookingSolutions)
        writer.name("cancellation_statements")
        // A null list goes to the nullable adapter as null rather than as an empty array, so null
        // and empty stay distinct in the output.
        nullableListOfApiCancellationStatementAdapter.toJson(writer, value_.cancellationStatements)
        writer.name("supports_passenger_cancellation_reason")
        booleanAdapter.toJson(writer, value_.supportsPassengerCancellationReason)
        writer.name("ride_rating_criteria")
        listOfApiRideRatingCriteriaAdapter.toJson(writer, value_.rideRatingCriteria)
        writer.name("avatar")
        nullableApiAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("avatar_darkmode")
        nullableApiAvatarAdapter.toJson(writer, value_.avatarDarkmode)
        writer.name("help_url")
        nullableStringAdapter.toJson(writer, value_.helpUrl)
        writer.name("support_email")
        nullableStringAdapter.toJson(writer, value_.supportEmail)
        writer.name("support_website_url")
        nullableStringAdapter.toJson(writer, value_.supportWebsiteUrl)
        writer.name("support_phone_number")
        nullableStringAdapter.toJson(writer, value_.supportPhoneNumber)
        // The object is closed only after all 26 pairs have been written.
        writer.endObject()
    }
}
