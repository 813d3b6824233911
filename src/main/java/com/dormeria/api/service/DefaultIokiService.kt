/*
 * Implements the service interface by pairing each endpoint of the Retrofit API with a response
 * mapper inside one error-handling wrapper. Each public method wraps its call in defer. That
 * postpones reading the token, building the request body and calling the API until subscription,
 * and turns any thrown or emitted error into a Result through ErrorResultMapper. Calls that need a
 * user read accessToken. getBootstrap uses accessTokenIfLoggedIn, and login and
 * requestPhoneVerification send no token. Responses go through a fresh mapper built on this
 * service, which exposes apiErrorsParser and interceptors as public properties.
 */
package com.dormeria.api.service

import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.IokiApi
import com.dormeria.api.models.ApiAuthenticatedUser
import com.dormeria.api.models.ApiBody
import com.dormeria.api.models.ApiBookingRequest
import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.models.ApiCancellationRequest
import com.dormeria.api.models.ApiCancellationVoucher
import com.dormeria.api.models.ApiCreateTipRequest
import com.dormeria.api.models.ApiFailedPaymentResponse
import com.dormeria.api.models.ApiFare
import com.dormeria.api.models.ApiFcmTokenRequest
import com.dormeria.api.models.ApiFirebaseDebugRecord
import com.dormeria.api.models.ApiFirebaseToken
import com.dormeria.api.models.ApiLanguageRequest
import com.dormeria.api.models.ApiLogPayAccountRequest
import com.dormeria.api.models.ApiLogPayUrl
import com.dormeria.api.models.ApiLogPayUrlRequest
import com.dormeria.api.models.ApiLoginRequest
import com.dormeria.api.models.ApiMarketingRequest
import com.dormeria.api.models.ApiMarketingResponse
import com.dormeria.api.models.ApiPassengerSelectionRequest
import com.dormeria.api.models.ApiPassengersUpdateRequest
import com.dormeria.api.models.ApiPaymentMethod
import com.dormeria.api.models.ApiPaymentMethodRequest
import com.dormeria.api.models.ApiPaymentRecoveryRequest
import com.dormeria.api.models.ApiPaypalClientToken
import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.api.models.ApiPersonalDiscountPurchaseRequest
import com.dormeria.api.models.ApiPersonalDiscountType
import com.dormeria.api.models.ApiPhoneVerificationRequest
import com.dormeria.api.models.ApiPromoCodeRequest
import com.dormeria.api.models.ApiPurchasedCreditPackage
import com.dormeria.api.models.ApiPurchasingCreditPackage
import com.dormeria.api.models.ApiRatingRequest
import com.dormeria.api.models.ApiRatingResponse
import com.dormeria.api.models.ApiRedeemedPromoCode
import com.dormeria.api.models.ApiReferralCodeRequest
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.api.models.ApiRideInquiryRequest
import com.dormeria.api.models.ApiRideInquiryResponse
import com.dormeria.api.models.ApiRideRequest
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.models.ApiSchedule
import com.dormeria.api.models.ApiSession
import com.dormeria.api.models.ApiSignUpRequest
import com.dormeria.api.models.ApiStripeSetupIntent
import com.dormeria.api.models.ApiStripeSetupIntentRequest
import com.dormeria.api.models.ApiTip
import com.dormeria.api.models.ApiUserFlagsRequest
import com.dormeria.api.models.ApiUserUpdateRequest
import com.dormeria.api.models.ApiVenue
import com.dormeria.api.retrofit.ApiErrorsParser
import com.dormeria.plugins.authorization.AuthHeaderProvider
import com.dormeria.plugins.authorization.UnauthorizedException
import io.reactivex.Single
import java.time.Instant

/**
 * The service over HTTP. Each call is built when subscribed, so the access token is read then;
 * whatever fails on the way (no login, no connection, an unreadable body) ends in an error result.
 */
class DefaultIokiService(
    private val authHeaderProvider: AuthHeaderProvider,
    val iokiApi: IokiApi,
    val apiErrorsParser: ApiErrorsParser,
    val interceptors: Set<ApiErrorInterceptor>,
) : IokiService {

    /** The Authorization header of the logged-in user; throws when nobody is logged in. */
    val accessToken: String
        get() = authHeaderProvider.provide()

    /**
     * Same lookup as accessToken, but only UnauthorizedException turns into null; any other
     * exception from the provider still propagates.
     */
    private val accessTokenIfLoggedIn: String?
        get() = try {
            authHeaderProvider.provide()
        } catch (e: UnauthorizedException) {
            null
        }

    /**
     * Single.defer runs call() on every subscription, so a resubscribe such as retry() reads the
     * token and issues the request again. An exception thrown by call() itself, such as
     * UnauthorizedException from accessToken, reaches onErrorReturn the same way as a network
     * failure. crossinline is needed because call() runs inside another lambda, where a non-local
     * return is not allowed.
     */
    private inline fun <T> defer(crossinline call: () -> Single<Result<T>>): Single<Result<T>> =
        Single.defer { call() }.onErrorReturn(ErrorResultMapper.INSTANCE)

    /**
     * Called inside each deferred lambda, so every subscription gets its own ResponseMapper. T
     * only fixes the type of the Result it yields.
     */
    private fun <T> mapper() = ResponseMapper<T>(this)

    /**
     * Passes null rather than letting UnauthorizedException escape, so bootstrap can still be
     * requested without a login.
     */
    override fun getBootstrap() = defer { iokiApi.getBootstrap(accessTokenIfLoggedIn).map(mapper<ApiBootstrap>()) }

    /**
     * This call and login send no token, so both can run before anyone is logged in.
     */
    override fun requestPhoneVerification(request: ApiPhoneVerificationRequest) =
        defer { iokiApi.requestPhoneVerification(ApiBody(request)).map(EmptyResponseMapper(this)) }

    override fun login(request: ApiLoginRequest) = defer { iokiApi.login(ApiBody(request)).map(mapper<ApiSession>()) }

    /**
     * Unlike login, sign-up reads accessToken, so it ends in an error result unless a session
     * already exists. Its response goes through SignUpResponseMapper instead of mapper().
     */
    override fun signUp(request: ApiSignUpRequest) =
        defer { iokiApi.signUp(accessToken, ApiBody(request)).map(SignUpResponseMapper<ApiAuthenticatedUser, Result<ApiAuthenticatedUser>>(this)) }

    /**
     * accessToken calls provide() on each read and nothing is cached here, so each subscription
     * sends whatever header the provider returns at that moment.
     */
    override fun getUser() = defer { iokiApi.getUser(accessToken).map(mapper<ApiAuthenticatedUser>()) }

    override fun updateUser(request: ApiUserUpdateRequest) =
        defer { iokiApi.updateUser(accessToken, ApiBody(request)).map(mapper<ApiAuthenticatedUser>()) }

    /**
     * Flags left null are dropped from the JSON unless the converter serializes nulls, so only the
     * flags being set are sent.
     */
    override fun updateUserFlags(request: ApiUserFlagsRequest) =
        defer { iokiApi.updateUserFlags(accessToken, ApiBody(request)).map(mapper<ApiAuthenticatedUser>()) }

    /**
     * Takes no body; the updated user comes back mapped as in getUser.
     */
    override fun acceptTermsOfService() = defer { iokiApi.acceptTermsOfService(accessToken).map(mapper<ApiAuthenticatedUser>()) }

    override fun deleteUser() = defer { iokiApi.deleteUser(accessToken).map(EmptyResponseMapper(this)) }

    /**
     * LanguageResponseMapper takes the place of mapper() here, and its type arguments fix the
     * result as Result<Unit>.
     */
    override fun updateLanguage(request: ApiLanguageRequest) =
        defer { iokiApi.updateLanguage(accessToken, ApiBody(request)).map(LanguageResponseMapper<Unit, Result<Unit>>(this)) }

    override fun updateFcmToken(request: ApiFcmTokenRequest) =
        defer { iokiApi.updateFcmToken(accessToken, ApiBody(request)).map(EmptyResponseMapper(this)) }

    override fun setMarketing(request: ApiMarketingRequest) =
        defer { iokiApi.setMarketing(accessToken, ApiBody(request)).map(mapper<ApiMarketingResponse>()) }

    override fun getFirebaseToken() = defer { iokiApi.getFirebaseToken(accessToken).map(mapper<ApiFirebaseToken>()) }

    /**
     * Built without the defer helper: Single.defer takes FirebaseDebugRecordCallable, which is
     * given this service twice. Errors become results through the same ErrorResultMapper, so
     * failures end as they do for the other calls.
     */
    override fun sendFirebaseDebugRecord(debugId: String, record: ApiFirebaseDebugRecord): Single<Result<Unit>> =
        Single.defer(FirebaseDebugRecordCallable<Unit>(this, this, debugId, record))
            .onErrorReturn(ErrorResultMapper.INSTANCE)

    override fun getVenues() = defer { iokiApi.getVenues(accessToken).map(mapper<List<ApiVenue>>()) }

    /**
     * time.toString() sends the instant in ISO-8601 UTC form, so Instant.ofEpochSecond(0) becomes
     * 1970-01-01T00:00:00Z. url is passed through unchanged.
     */
    override fun getPublicTransportSchedules(url: String, time: Instant) =
        defer { iokiApi.getPublicTransportSchedules(accessToken, url, time.toString()).map(mapper<List<ApiSchedule>>()) }

    override fun inquireRide(request: ApiRideInquiryRequest) =
        defer { iokiApi.inquireRide(accessToken, ApiBody(request)).map(mapper<ApiRideInquiryResponse>()) }

    override fun createRide(request: ApiRideRequest) =
        defer { iokiApi.createRide(accessToken, ApiBody(request)).map(mapper<ApiRideResponse>()) }

    /**
     * rideId goes into the request as given, so an empty or unknown id is left to the server to
     * reject.
     */
    override fun getRide(rideId: String) = defer { iokiApi.getRide(accessToken, rideId).map(mapper<ApiRideResponse>()) }

    override fun getCurrentRide() = defer { iokiApi.getCurrentRide(accessToken).map(mapper<ApiRideResponse>()) }

    /**
     * page and filter go to the API unchanged. No bound is checked here, so a page of 0 or below
     * reaches the server as it is.
     */
    override fun getRides(page: Int, filter: ApiRideFilterType) =
        defer { iokiApi.getRides(accessToken, page, filter).map(mapper<List<ApiRideResponse>>()) }

    override fun createBooking(rideId: String, request: ApiBookingRequest) =
        defer { iokiApi.createBooking(accessToken, rideId, ApiBody(request)).map(mapper<ApiRideResponse>()) }

    override fun createCancellationVoucher(rideId: String) =
        defer { iokiApi.createCancellationVoucher(accessToken, rideId).map(mapper<ApiCancellationVoucher>()) }

    override fun cancelRide(rideId: String, request: ApiCancellationRequest) =
        defer { iokiApi.cancelRide(accessToken, rideId, ApiBody(request)).map(mapper<ApiRideResponse>()) }

    /**
     * RatingResponseMapper replaces mapper() for this call, as TipResponseMapper does for sendTip.
     */
    override fun submitRating(rideId: String, ratingRequest: ApiRatingRequest) = defer {
        iokiApi.submitRating(accessToken, rideId, ApiBody(ratingRequest))
            .map(RatingResponseMapper<ApiRatingResponse, Result<ApiRatingResponse>>(this))
    }

    override fun sendTip(rideId: String, tipRequest: ApiCreateTipRequest) =
        defer { iokiApi.sendTip(accessToken, rideId, ApiBody(tipRequest)).map(TipResponseMapper<ApiTip, Result<ApiTip>>(this)) }

    override fun requestDriverCall(rideId: String) =
        defer { iokiApi.requestDriverCall(accessToken, rideId).map(EmptyResponseMapper(this)) }

    /**
     * Only the passenger selection is set, and the other ApiPassengersUpdateRequest arguments keep
     * their defaults. updatePassengersForRide, by contrast, also sends the ride and fare versions.
     */
    override fun calculateFare(rideId: String, passengerSelection: List<ApiPassengerSelectionRequest>) = defer {
        iokiApi.calculateFare(accessToken, rideId, ApiBody(ApiPassengersUpdateRequest(passengerSelection)))
            .map(mapper<ApiFare>())
    }

    override fun updatePassengersForRide(
        id: String,
        passengerSelection: List<ApiPassengerSelectionRequest>,
        rideVersion: Int,
        fareVersion: Int,
        paypalSecureElement: String?,
    ) = defer {
        // Built inside the deferred lambda, so the versions captured when the method was called
        // are sent again on each subscription, including retries.
        val request = ApiPassengersUpdateRequest(passengerSelection, rideVersion, fareVersion, paypalSecureElement)
        iokiApi.updatePassengers(accessToken, id, ApiBody(request)).map(mapper<ApiRideResponse>())
    }

    override fun payFailedPayments(request: ApiPaymentRecoveryRequest) =
        defer { iokiApi.payFailedPayments(accessToken, ApiBody(request)).map(mapper<ApiFailedPaymentResponse>()) }

    override fun getPaymentMethods() = defer { iokiApi.getPaymentMethods(accessToken).map(mapper<List<ApiPaymentMethod>>()) }

    override fun deletePaymentMethod(paymentMethodId: String) =
        defer { iokiApi.deletePaymentMethod(accessToken, paymentMethodId).map(EmptyResponseMapper(this)) }

    /**
     * StripeSetupIntentResponseMapper is used instead of mapper() for this response.
     */
    override fun createStripeSetupIntent(request: ApiStripeSetupIntentRequest) = defer {
        iokiApi.createStripeSetupIntent(accessToken, ApiBody(request))
            .map(StripeSetupIntentResponseMapper<ApiStripeSetupIntent, Result<ApiStripeSetupIntent>>(this))
    }

    override fun createPaymentMethod(request: ApiPaymentMethodRequest) =
        defer { iokiApi.createPaymentMethod(accessToken, ApiBody(request)).map(mapper<ApiPaymentMethod>()) }

    override fun createPaypalClientToken() =
        defer { iokiApi.createPaypalClientToken(accessToken).map(mapper<ApiPaypalClientToken>()) }

    override fun createLogPayAccount(request: ApiLogPayAccountRequest) =
        defer { iokiApi.createLogPayAccount(accessToken, ApiBody(request)).map(mapper<ApiAuthenticatedUser>()) }

    override fun getLogPayUrl(request: ApiLogPayUrlRequest) =
        defer { iokiApi.getLogPayUrl(accessToken, ApiBody(request)).map(mapper<ApiLogPayUrl>()) }

    override fun getServiceCreditPackages() =
        defer { iokiApi.getServiceCreditPackages(accessToken).map(mapper<List<ApiPurchasedCreditPackage>>()) }

    override fun purchaseCreditPackage(request: ApiPurchasingCreditPackage) =
        defer { iokiApi.purchaseCreditPackage(accessToken, ApiBody(request)).map(mapper<ApiPurchasedCreditPackage>()) }

    override fun getAvailablePersonalDiscountTypes() =
        defer { iokiApi.getAvailablePersonalDiscountTypes(accessToken).map(mapper<List<ApiPersonalDiscountType>>()) }

    override fun purchasePersonalDiscount(request: ApiPersonalDiscountPurchaseRequest) =
        defer { iokiApi.purchasePersonalDiscount(accessToken, ApiBody(request)).map(mapper<ApiPersonalDiscount>()) }

    override fun getMyPersonalDiscounts() =
        defer { iokiApi.getMyPersonalDiscounts(accessToken).map(mapper<List<ApiPersonalDiscount>>()) }

    override fun redeemPromoCode(request: ApiPromoCodeRequest) =
        defer { iokiApi.redeemPromoCode(accessToken, ApiBody(request)).map(mapper<ApiRedeemedPromoCode>()) }

    override fun getRedeemedPromoCodes() =
        defer { iokiApi.getRedeemedPromoCodes(accessToken).map(mapper<List<ApiRedeemedPromoCode>>()) }

    /**
     * Answers with the updated user, mapped as in getUser.
     */
    override fun redeemReferralCode(request: ApiReferralCodeRequest) =
        defer { iokiApi.redeemReferralCode(accessToken, ApiBody(request)).map(mapper<ApiAuthenticatedUser>()) }
}
