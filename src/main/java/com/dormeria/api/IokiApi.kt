/*
 * Declares the passenger HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations: each method names a verb and a path relative to the base URL, and its parameters
 * fill the Authorization header, path segments, query values or the JSON body. Every method
 * returns an RxJava Single of a Retrofit Response, so nothing is sent until the Single is
 * subscribed. An HTTP error status arrives as a Response to inspect, not as a Single error. The
 * token is passed on each call rather than added globally; only getBootstrap accepts null, and two
 * calls take no header at all.
 */
package com.dormeria.api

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
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

private const val AUTHORIZATION = "Authorization"

/**
 * The passenger API. Bodies go both ways in the [ApiBody] envelope; calls made as the user carry
 * the Authorization header. Errors answer with an [com.dormeria.api.models.ApiErrorBody].
 */
interface IokiApi {

    /** The Authorization header is optional here: with it the unpaid rides of the user are included. */
    @GET("api/passenger/bootstrap")
    fun getBootstrap(@Header(AUTHORIZATION) authorization: String?): Single<Response<ApiBody<ApiBootstrap>>>

    /**
     * Takes no Authorization header, so it can be called before any login; the Void answer has no
     * body, and only the status tells success.
     */
    @POST("api/passenger/phone_verifications")
    fun requestPhoneVerification(@Body body: ApiBody<ApiPhoneVerificationRequest>): Single<Response<Void>>

    /**
     * Also sent without a token, like requestPhoneVerification; an error status from the server
     * comes back inside the Response rather than as a failed Single.
     */
    @POST("api/passenger/sessions")
    fun login(@Body body: ApiBody<ApiLoginRequest>): Single<Response<ApiBody<ApiSession>>>

    /** Made with the token of a login without an account. */
    @POST("api/passenger/users")
    fun signUp(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiSignUpRequest>,
    ): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    /**
     * Reads the user behind the token; a 401 here reaches the caller as a Response with that code,
     * not as an exception.
     */
    @GET("api/passenger/user")
    fun getUser(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    /**
     * Answers with the whole user rather than just the changed fields, so a caller can replace its
     * copy with the result.
     */
    @PATCH("api/passenger/user")
    fun updateUser(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiUserUpdateRequest>,
    ): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    @PATCH("api/passenger/user/flags")
    fun updateUserFlags(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiUserFlagsRequest>,
    ): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    /**
     * Has no body: the POST alone is the acceptance, and the answer is the user, whose
     * termsAccepted field can be read from it.
     */
    @POST("api/passenger/user/terms_acceptance")
    fun acceptTermsOfService(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    /**
     * Deletes the account of the token's user; nothing comes back but the status, which alone
     * tells whether it happened.
     */
    @DELETE("api/passenger/user")
    fun deleteUser(@Header(AUTHORIZATION) authorization: String): Single<Response<Void>>

    /**
     * A PUT with a Void answer, like updateFcmToken below: the caller learns nothing but the
     * status.
     */
    @PUT("api/passenger/user/language")
    fun updateLanguage(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiLanguageRequest>,
    ): Single<Response<Void>>

    @PUT("api/passenger/user/fcm_token")
    fun updateFcmToken(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiFcmTokenRequest>,
    ): Single<Response<Void>>

    @POST("api/passenger/user/marketing")
    fun setMarketing(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiMarketingRequest>,
    ): Single<Response<ApiBody<ApiMarketingResponse>>>

    /**
     * A POST with no body that answers with an ApiFirebaseToken for the user of the Authorization
     * header.
     */
    @POST("api/passenger/firebase_token")
    fun getFirebaseToken(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<ApiFirebaseToken>>>

    /**
     * Retrofit URL-encodes debugId into its path segment before sending.
     */
    @PUT("api/passenger/firebase_debug_records/{debugId}")
    fun sendFirebaseDebugRecord(
        @Header(AUTHORIZATION) authorization: String,
        @Path("debugId") debugId: String,
        @Body body: ApiBody<ApiFirebaseDebugRecord>,
    ): Single<Response<Void>>

    @GET("api/passenger/venues")
    fun getVenues(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiVenue>>>>

    /** [url] is absolute; [time] as ISO-8601 instant. */
    @GET
    fun getPublicTransportSchedules(
        @Header(AUTHORIZATION) authorization: String,
        @Url url: String,
        @Query("time") time: String,
    ): Single<Response<ApiBody<List<ApiSchedule>>>>

    /**
     * Answers with an ApiRideInquiryResponse, a different type from the ApiRideResponse that
     * createRide returns.
     */
    @POST("api/passenger/ride_inquiries")
    fun inquireRide(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiRideInquiryRequest>,
    ): Single<Response<ApiBody<ApiRideInquiryResponse>>>

    @POST("api/passenger/rides")
    fun createRide(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiRideRequest>,
    ): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * Retrofit URL-encodes rideId into the path, so an id holding a slash stays within one
     * segment.
     */
    @GET("api/passenger/rides/{rideId}")
    fun getRide(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
    ): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * Uses the fixed segment current where getRide puts an id, both under api/passenger/rides.
     */
    @GET("api/passenger/rides/current")
    fun getCurrentRide(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * page is sent as a decimal query value; filter is turned into text by Retrofit's configured
     * converters, by default its toString. The list holds one page.
     */
    @GET("api/passenger/rides")
    fun getRides(
        @Header(AUTHORIZATION) authorization: String,
        @Query("page") page: Int,
        @Query("filter") filter: ApiRideFilterType,
    ): Single<Response<ApiBody<List<ApiRideResponse>>>>

    /**
     * Books the ride named by rideId and answers with that ride as the server returns it.
     */
    @POST("api/passenger/rides/{rideId}/booking")
    fun createBooking(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiBookingRequest>,
    ): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * A POST without a body; it answers with an ApiCancellationVoucher, while cancelRide posts an
     * ApiCancellationRequest to a sibling path.
     */
    @POST("api/passenger/rides/{rideId}/cancellation_voucher")
    fun createCancellationVoucher(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
    ): Single<Response<ApiBody<ApiCancellationVoucher>>>

    @POST("api/passenger/rides/{rideId}/cancellation")
    fun cancelRide(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiCancellationRequest>,
    ): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * Rating and tip (below) each POST to a sub-path of the ride and return their own record type,
     * not the ride.
     */
    @POST("api/passenger/rides/{rideId}/rating")
    fun submitRating(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiRatingRequest>,
    ): Single<Response<ApiBody<ApiRatingResponse>>>

    @POST("api/passenger/rides/{rideId}/tip")
    fun sendTip(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiCreateTipRequest>,
    ): Single<Response<ApiBody<ApiTip>>>

    /**
     * No body either way: the POST itself is the request, and only the status comes back.
     */
    @POST("api/passenger/rides/{rideId}/call_requests")
    fun requestDriverCall(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
    ): Single<Response<Void>>

    /**
     * Takes the same ApiPassengersUpdateRequest as updatePassengers but answers with an ApiFare
     * only; the PATCH below is the call that returns the ride.
     */
    @POST("api/passenger/rides/{rideId}/fare_calculation")
    fun calculateFare(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiPassengersUpdateRequest>,
    ): Single<Response<ApiBody<ApiFare>>>

    @PATCH("api/passenger/rides/{rideId}/passengers")
    fun updatePassengers(
        @Header(AUTHORIZATION) authorization: String,
        @Path("rideId") rideId: String,
        @Body body: ApiBody<ApiPassengersUpdateRequest>,
    ): Single<Response<ApiBody<ApiRideResponse>>>

    /**
     * The answer is an ApiFailedPaymentResponse rather than the user or a ride.
     */
    @POST("api/passenger/payment_recoveries")
    fun payFailedPayments(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiPaymentRecoveryRequest>,
    ): Single<Response<ApiBody<ApiFailedPaymentResponse>>>

    /**
     * This path serves GET for the list and POST for a new entry (createPaymentMethod); deletion
     * goes to the path with the id.
     */
    @GET("api/passenger/payment_methods")
    fun getPaymentMethods(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiPaymentMethod>>>>

    @DELETE("api/passenger/payment_methods/{paymentMethodId}")
    fun deletePaymentMethod(
        @Header(AUTHORIZATION) authorization: String,
        @Path("paymentMethodId") paymentMethodId: String,
    ): Single<Response<Void>>

    @POST("api/passenger/payment_methods")
    fun createPaymentMethod(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiPaymentMethodRequest>,
    ): Single<Response<ApiBody<ApiPaymentMethod>>>

    /**
     * Answers with an ApiStripeSetupIntent built from the request body.
     */
    @POST("api/passenger/stripe/setup_intents")
    fun createStripeSetupIntent(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiStripeSetupIntentRequest>,
    ): Single<Response<ApiBody<ApiStripeSetupIntent>>>

    /**
     * A POST without a body that answers with a client token for PayPal.
     */
    @POST("api/passenger/paypal/client_token")
    fun createPaypalClientToken(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<ApiPaypalClientToken>>>

    /**
     * Answers with the whole user, like updateUser, so hasLogPayAccount can be read from the
     * result.
     */
    @POST("api/passenger/logpay/account")
    fun createLogPayAccount(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiLogPayAccountRequest>,
    ): Single<Response<ApiBody<ApiAuthenticatedUser>>>

    @POST("api/passenger/logpay/payment_method_urls")
    fun getLogPayUrl(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiLogPayUrlRequest>,
    ): Single<Response<ApiBody<ApiLogPayUrl>>>

    /**
     * GET and POST share the service_credits path: this one lists purchased packages, and
     * purchaseCreditPackage adds one.
     */
    @GET("api/passenger/service_credits")
    fun getServiceCreditPackages(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiPurchasedCreditPackage>>>>

    @POST("api/passenger/service_credits")
    fun purchaseCreditPackage(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiPurchasingCreditPackage>,
    ): Single<Response<ApiBody<ApiPurchasedCreditPackage>>>

    /**
     * Lists the types that can be bought; purchasePersonalDiscount posts to personal_discounts,
     * whose GET lists the ones the user holds.
     */
    @GET("api/passenger/personal_discount_types")
    fun getAvailablePersonalDiscountTypes(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiPersonalDiscountType>>>>

    @POST("api/passenger/personal_discounts")
    fun purchasePersonalDiscount(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiPersonalDiscountPurchaseRequest>,
    ): Single<Response<ApiBody<ApiPersonalDiscount>>>

    @GET("api/passenger/personal_discounts")
    fun getMyPersonalDiscounts(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiPersonalDiscount>>>>

    /**
     * POST redeems a code, and a GET on the same path lists the codes already redeemed.
     */
    @POST("api/passenger/promo_codes")
    fun redeemPromoCode(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiPromoCodeRequest>,
    ): Single<Response<ApiBody<ApiRedeemedPromoCode>>>

    @GET("api/passenger/promo_codes")
    fun getRedeemedPromoCodes(@Header(AUTHORIZATION) authorization: String): Single<Response<ApiBody<List<ApiRedeemedPromoCode>>>>

    /**
     * Unlike redeemPromoCode, this answers with the whole user, so fields such as
     * hasRedeemedReferralCode can be read from the result.
     */
    @POST("api/passenger/referral_codes")
    fun redeemReferralCode(
        @Header(AUTHORIZATION) authorization: String,
        @Body body: ApiBody<ApiReferralCodeRequest>,
    ): Single<Response<ApiBody<ApiAuthenticatedUser>>>
}
