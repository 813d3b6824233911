package com.dormeria.api.service

import com.dormeria.api.models.ApiAuthenticatedUser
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
import java.time.Instant

/**
 * The passenger backend. Every call answers with a [Result] and never fails the Single; calls
 * marked "as the user" need a logged-in user and end in [Result.Error.Generic] without one.
 */
interface IokiService {

    // Session and user

    /** Provider, products, client info and (as the user, when logged in) unpaid rides. */
    fun getBootstrap(): Single<Result<ApiBootstrap>>

    /** Sends an SMS code to the phone number. */
    fun requestPhoneVerification(request: ApiPhoneVerificationRequest): Single<Result<Unit>>

    /**
     * Logs in with phone number and SMS code. For a number without an account the session has no
     * user and its token is only good for [signUp].
     */
    fun login(request: ApiLoginRequest): Single<Result<ApiSession>>

    /** As the user-less login: registers its phone number; the answer carries the access token. */
    fun signUp(request: ApiSignUpRequest): Single<Result<ApiAuthenticatedUser>>

    /** As the user. */
    fun getUser(): Single<Result<ApiAuthenticatedUser>>

    /** As the user: name, e-mail, phone number (with a new SMS code). */
    fun updateUser(request: ApiUserUpdateRequest): Single<Result<ApiAuthenticatedUser>>

    /** As the user: tracking, newsletter and receipt flags; null flags stay as they are. */
    fun updateUserFlags(request: ApiUserFlagsRequest): Single<Result<ApiAuthenticatedUser>>

    /** As the user: accepts the current terms of service. */
    fun acceptTermsOfService(): Single<Result<ApiAuthenticatedUser>>

    /** As the user: deletes the account. */
    fun deleteUser(): Single<Result<Unit>>

    /** As the user. */
    fun updateLanguage(request: ApiLanguageRequest): Single<Result<Unit>>

    /** As the user. */
    fun updateFcmToken(request: ApiFcmTokenRequest): Single<Result<Unit>>

    /** As the user: opts in or out of marketing messages. */
    fun setMarketing(request: ApiMarketingRequest): Single<Result<ApiMarketingResponse>>

    /** As the user: custom token and key for the realtime database. */
    fun getFirebaseToken(): Single<Result<ApiFirebaseToken>>

    /** As the user. */
    fun sendFirebaseDebugRecord(debugId: String, record: ApiFirebaseDebugRecord): Single<Result<Unit>>

    // Places

    fun getVenues(): Single<Result<List<ApiVenue>>>

    /** [url] is the absolute schedules URL of a station. */
    fun getPublicTransportSchedules(url: String, time: Instant): Single<Result<List<ApiSchedule>>>

    // Rides, all as the user

    fun inquireRide(request: ApiRideInquiryRequest): Single<Result<ApiRideInquiryResponse>>

    /** Requests a ride; it starts SEARCHING and then offers solutions. */
    fun createRide(request: ApiRideRequest): Single<Result<ApiRideResponse>>

    fun getRide(rideId: String): Single<Result<ApiRideResponse>>

    /** 404 when the user has no current ride. */
    fun getCurrentRide(): Single<Result<ApiRideResponse>>

    /** One page (from 1) of the user's rides; [Result.Success.meta] tells the page and whether it is the last. */
    fun getRides(page: Int, filter: ApiRideFilterType): Single<Result<List<ApiRideResponse>>>

    /** 409 when the ride version is stale. */
    fun createBooking(rideId: String, request: ApiBookingRequest): Single<Result<ApiRideResponse>>

    /** The voucher to hand to [cancelRide]; it names the fee that cancelling costs now. */
    fun createCancellationVoucher(rideId: String): Single<Result<ApiCancellationVoucher>>

    fun cancelRide(rideId: String, request: ApiCancellationRequest): Single<Result<ApiRideResponse>>

    /** 409 when the ride version is stale. */
    fun submitRating(rideId: String, ratingRequest: ApiRatingRequest): Single<Result<ApiRatingResponse>>

    fun sendTip(rideId: String, tipRequest: ApiCreateTipRequest): Single<Result<ApiTip>>

    /** Asks the driver to call the passenger back. */
    fun requestDriverCall(rideId: String): Single<Result<Unit>>

    /** The fare the ride would cost with these passengers. */
    fun calculateFare(rideId: String, passengerSelection: List<ApiPassengerSelectionRequest>): Single<Result<ApiFare>>

    /** 409 when the ride or fare version is stale. */
    fun updatePassengersForRide(
        id: String,
        passengerSelection: List<ApiPassengerSelectionRequest>,
        rideVersion: Int,
        fareVersion: Int,
        paypalSecureElement: String?,
    ): Single<Result<ApiRideResponse>>

    /** Pays every failed payment of the user with one payment method. */
    fun payFailedPayments(request: ApiPaymentRecoveryRequest): Single<Result<ApiFailedPaymentResponse>>

    // Payment, all as the user

    fun getPaymentMethods(): Single<Result<List<ApiPaymentMethod>>>

    fun deletePaymentMethod(paymentMethodId: String): Single<Result<Unit>>

    /** Card or SEPA: the setup intent whose client secret the Stripe SDK confirms. */
    fun createStripeSetupIntent(request: ApiStripeSetupIntentRequest): Single<Result<ApiStripeSetupIntent>>

    /** Stores a confirmed Stripe payment method or a PayPal nonce. */
    fun createPaymentMethod(request: ApiPaymentMethodRequest): Single<Result<ApiPaymentMethod>>

    fun createPaypalClientToken(): Single<Result<ApiPaypalClientToken>>

    fun createLogPayAccount(request: ApiLogPayAccountRequest): Single<Result<ApiAuthenticatedUser>>

    /** The LogPay page on which the user adds a payment method. */
    fun getLogPayUrl(request: ApiLogPayUrlRequest): Single<Result<ApiLogPayUrl>>

    fun getServiceCreditPackages(): Single<Result<List<ApiPurchasedCreditPackage>>>

    fun purchaseCreditPackage(request: ApiPurchasingCreditPackage): Single<Result<ApiPurchasedCreditPackage>>

    fun getAvailablePersonalDiscountTypes(): Single<Result<List<ApiPersonalDiscountType>>>

    fun purchasePersonalDiscount(request: ApiPersonalDiscountPurchaseRequest): Single<Result<ApiPersonalDiscount>>

    fun getMyPersonalDiscounts(): Single<Result<List<ApiPersonalDiscount>>>

    fun redeemPromoCode(request: ApiPromoCodeRequest): Single<Result<ApiRedeemedPromoCode>>

    fun getRedeemedPromoCodes(): Single<Result<List<ApiRedeemedPromoCode>>>

    fun redeemReferralCode(request: ApiReferralCodeRequest): Single<Result<ApiAuthenticatedUser>>
}
