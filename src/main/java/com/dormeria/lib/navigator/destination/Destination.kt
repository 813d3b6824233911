/*
 * Defines every navigation target as a sealed, Parcelable hierarchy, so a target can be put into
 * an Intent or Bundle and rebuilt later. Leaves that carry data write their fields to the Parcel
 * in a fixed order, and their CREATOR reads them back in that same order. Singleton leaves write
 * one placeholder int; their Creator reads it and returns the existing object, so identity checks
 * and `when` branches still match after a round trip. Ride, Payment, User, Generic and the
 * payment-method holders only group leaves and are not Destinations themselves. One leaf gets its
 * parceling from @Parcelize instead of hand-written code.
 */
package com.dormeria.lib.navigator.destination

import android.os.Parcel
import android.os.Parcelable
import com.dormeria.api.models.ApiStation
import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.lib.ticketing.model.Ticket
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Being sealed, its subclasses are known at compile time, so a `when` over a Destination can cover
 * the leaves below without an else branch. The holder objects are not subtypes and never appear as
 * cases.
 */
sealed class Destination : Parcelable {

  // region Ride

  object Ride {

    /**
     * All four fields default to null, so Creation() with no arguments is a valid target. Nulls
     * survive the round trip because writeString and writeSerializable both accept null.
     */
    data class Creation(
      val productId: String? = null,
      val origin: Setting<Point>? = null,
      val destination: Setting<Point>? = null,
      val bookingTime: Setting<BookingTime>? = null
    ) : Destination() {

      /**
       * Returning 0 declares that the written data holds no file descriptors; none of these fields
       * do.
       */
      override fun describeContents() = 0

      /**
       * Writes productId, then origin, destination and bookingTime. createFromParcel reads in
       * exactly this order, so adding or reordering a field needs the same change on both sides,
       * or every later value is misread.
       */
      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        // The cast requires each non-null Setting to be Serializable at runtime, otherwise
        // ClassCastException is thrown here. A null passes the cast and is written as null.
        out.writeSerializable(origin as Serializable?)
        out.writeSerializable(destination as Serializable?)
        out.writeSerializable(bookingTime as Serializable?)
      }

      companion object CREATOR : Parcelable.Creator<Creation> {

        override fun createFromParcel(parcel: Parcel): Creation {
          // The casts back to Setting are unchecked: the type argument is not verified, so a
          // mismatch would only fail later, where a Point or BookingTime is actually used.
          return Creation(
            productId = parcel.readString(),
            origin = parcel.readSerializable() as Setting<Point>?,
            destination = parcel.readSerializable() as Setting<Point>?,
            bookingTime = parcel.readSerializable() as Setting<BookingTime>?
          )
        }

        /**
         * Used when unparceling arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Creation?> = arrayOfNulls(size)
      }
    }

    data class Booking(val rideId: String) : Destination() {

      override fun describeContents(): Int = 0

      /**
       * rideId is non-null, so a Parcel written here always holds a real string at this position.
       */
      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rideId)
      }

      companion object CREATOR : Parcelable.Creator<Booking> {

        override fun createFromParcel(parcel: Parcel): Booking {
          // !! throws NullPointerException if the Parcel has null at this position, which can only
          // happen when the data was not written by Booking.writeToParcel.
          return Booking(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
      }
    }

    data class Status(val rideId: String, val fromBookings: Boolean) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rideId)
        // The Boolean travels as an int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true, so fromBookings = true writes 1 and reads back true.
        out.writeInt(if (fromBookings) 1 else 0)
      }

      companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
          return Status(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
      }
    }

    data class Ticketing(val ticket: Ticket) : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the Ticket's class name before its contents, which lets the read
        // side create the right class.
        out.writeParcelable(ticket, flags)
      }

      companion object CREATOR : Parcelable.Creator<Ticketing> {
        override fun createFromParcel(parcel: Parcel): Ticketing {
          // Ticketing's class loader resolves the Ticket class named in the Parcel; !! rejects a
          // null entry.
          return Ticketing(parcel.readParcelable(Ticketing::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<Ticketing?> = arrayOfNulls(size)
      }
    }

    data class Stations(
      val station: ApiStation,
      val title: String,
      val rideId: String,
      val showPTSchedules: Boolean
    ) : Destination() {
      override fun describeContents(): Int = 0

      /**
       * Order is station, title, rideId, then the flag as 1 or 0. createFromParcel reads
       * positionally, so it must stay aligned with this sequence.
       */
      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(station, flags)
        out.writeString(title)
        out.writeString(rideId)
        out.writeInt(if (showPTSchedules) 1 else 0)
      }

      companion object CREATOR : Parcelable.Creator<Stations> {
        override fun createFromParcel(parcel: Parcel): Stations {
          // Arguments are positional in constructor order, which matches the write order. Both
          // strings go through !! and throw on null.
          return Stations(
            parcel.readParcelable(Stations::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
          )
        }

        override fun newArray(size: Int): Array<Stations?> = arrayOfNulls(size)
      }
    }
  }

  // endregion

  // region Bookings

  data class Bookings(val navigateToFailedPayments: Boolean) : Destination() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(if (navigateToFailedPayments) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Bookings> {

      /**
       * Reads the single int written above; only 0 yields false.
       */
      override fun createFromParcel(parcel: Parcel) = Bookings(parcel.readInt() != 0)

      override fun newArray(size: Int): Array<Bookings?> = arrayOfNulls(size)
    }
  }

  // endregion

  // region Payment

  object Payment {

    /**
     * Data-free singleton: the Parcel carries only a placeholder int.
     */
    object Overview : Destination() {

      override fun writeToParcel(out: Parcel, flags: Int) {
        // Placeholder value; its value is never checked on read.
        out.writeInt(1)
      }

      override fun describeContents() = 0

      @JvmField
      val CREATOR: Parcelable.Creator<Overview> = Creator

      object Creator : Parcelable.Creator<Overview> {

        override fun createFromParcel(parcel: Parcel): Overview {
          // Consumes the placeholder so any values that follow in the same Parcel stay aligned,
          // then returns the existing Overview instance instead of building a new one.
          parcel.readInt()
          return Overview
        }

        override fun newArray(size: Int) = arrayOfNulls<Overview>(size)
      }
    }

    /**
     * Grouping object only. Its members follow the same singleton and nullable-url patterns as
     * Sepa.
     */
    object CreditCards {

      /**
       * Inside CreditCards, Sepa and Paypal the name List refers to the nested object, so
       * kotlin.collections.List must be fully qualified in these scopes.
       */
      object List : Destination() {

        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<List> = Creator

        object Creator : Parcelable.Creator<List> {

          override fun createFromParcel(parcel: Parcel): List {
            parcel.readInt()
            return List
          }

          override fun newArray(size: Int) = arrayOfNulls<List>(size)
        }
      }

      /**
       * Because Creator hands back this same instance, reference equality with
       * CreditCards.CreateWithStripe still holds after unparceling.
       */
      object CreateWithStripe : Destination() {

        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CreateWithStripe> = Creator

        object Creator : Parcelable.Creator<CreateWithStripe> {

          override fun createFromParcel(parcel: Parcel): CreateWithStripe {
            parcel.readInt()
            return CreateWithStripe
          }

          override fun newArray(size: Int) = arrayOfNulls<CreateWithStripe>(size)
        }
      }

      /**
       * url may be null; writeString and readString carry the null through, so CreateWithLogPay()
       * round-trips unchanged.
       */
      data class CreateWithLogPay(val url: String? = null) : Destination() {

        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeString(url)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CreateWithLogPay> {

          override fun createFromParcel(parcel: Parcel) = CreateWithLogPay(parcel.readString())
          override fun newArray(size: Int): Array<CreateWithLogPay?> = arrayOfNulls(size)
        }
      }
    }

    /**
     * Mirrors CreditCards with the same member names. Sepa.List and CreditCards.List are distinct
     * objects, so callers must qualify which one they mean.
     */
    object Sepa {

      object List : Destination() {
        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<List> = Creator

        object Creator : Parcelable.Creator<List> {
          override fun createFromParcel(parcel: Parcel): List {
            parcel.readInt()
            return List
          }

          override fun newArray(size: Int) = arrayOfNulls<List>(size)
        }
      }

      object CreateWithStripe : Destination() {
        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CreateWithStripe> = Creator

        object Creator : Parcelable.Creator<CreateWithStripe> {
          override fun createFromParcel(parcel: Parcel): CreateWithStripe {
            parcel.readInt()
            return CreateWithStripe
          }

          override fun newArray(size: Int) = arrayOfNulls<CreateWithStripe>(size)
        }
      }

      data class CreateWithLogPay(val url: String? = null) : Destination() {
        override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeString(url)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CreateWithLogPay> {
          override fun createFromParcel(parcel: Parcel) = CreateWithLogPay(parcel.readString())
          override fun newArray(size: Int): Array<CreateWithLogPay?> = arrayOfNulls(size)
        }
      }
    }

    /**
     * Same singleton pattern, but the add target here is CreateWithBraintree and there is no
     * LogPay variant.
     */
    object Paypal {

      object List : Destination() {
        /**
         * The expression body returns the Unit from writeInt, so it behaves the same as the block
         * bodies used elsewhere.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<List> = Creator

        object Creator : Parcelable.Creator<List> {
          override fun createFromParcel(parcel: Parcel): List {
            parcel.readInt()
            return List
          }

          override fun newArray(size: Int) = arrayOfNulls<List>(size)
        }
      }

      object CreateWithBraintree : Destination() {
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<CreateWithBraintree> = Creator

        object Creator : Parcelable.Creator<CreateWithBraintree> {
          override fun createFromParcel(parcel: Parcel): CreateWithBraintree {
            parcel.readInt()
            return CreateWithBraintree
          }

          override fun newArray(size: Int) = arrayOfNulls<CreateWithBraintree>(size)
        }
      }
    }

    data class LogPayAccount(val redirection: Redirection) : Destination() {

      override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, not ordinal. Reordering the Redirection constants keeps
        // parcels readable; renaming one does not.
        out.writeString(redirection.name)
      }

      override fun describeContents() = 0

      enum class Redirection {
        CARD, SEPA_DEBIT, PAYPAL, BACK
      }

      companion object CREATOR : Parcelable.Creator<LogPayAccount> {

        /**
         * valueOf throws IllegalArgumentException for a name that is not a Redirection constant,
         * and !! throws if the stored string is null.
         */
        override fun createFromParcel(parcel: Parcel) =
          LogPayAccount(Redirection.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<LogPayAccount?> = arrayOfNulls(size)
      }
    }
  }

  // endregion

  // region User

  object User {

    /**
     * Each User leaf is a data-free singleton using the placeholder-int pattern, except Message
     * nested in MessageCenter.
     */
    object Authentication : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

      @JvmField
      val CREATOR: Parcelable.Creator<Authentication> = Creator

      object Creator : Parcelable.Creator<Authentication> {
        override fun createFromParcel(parcel: Parcel): Authentication {
          parcel.readInt()
          return Authentication
        }

        override fun newArray(size: Int) = arrayOfNulls<Authentication>(size)
      }
    }

    object Registration : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

      @JvmField
      val CREATOR: Parcelable.Creator<Registration> = Creator

      object Creator : Parcelable.Creator<Registration> {
        override fun createFromParcel(parcel: Parcel): Registration {
          parcel.readInt()
          return Registration
        }

        override fun newArray(size: Int) = arrayOfNulls<Registration>(size)
      }
    }

    object Onboarding : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

      @JvmField
      val CREATOR: Parcelable.Creator<Onboarding> = Creator

      object Creator : Parcelable.Creator<Onboarding> {
        override fun createFromParcel(parcel: Parcel): Onboarding {
          parcel.readInt()
          return Onboarding
        }

        override fun newArray(size: Int) = arrayOfNulls<Onboarding>(size)
      }
    }

    object Discounts : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Discounts> = Creator

      object Creator : Parcelable.Creator<Discounts> {
        override fun createFromParcel(parcel: Parcel): Discounts {
          parcel.readInt()
          return Discounts
        }

        override fun newArray(size: Int) = arrayOfNulls<Discounts>(size)
      }
    }

    object Referrals : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

      @JvmField
      val CREATOR: Parcelable.Creator<Referrals> = Creator

      object Creator : Parcelable.Creator<Referrals> {
        override fun createFromParcel(parcel: Parcel): Referrals {
          parcel.readInt()
          return Referrals
        }

        override fun newArray(size: Int) = arrayOfNulls<Referrals>(size)
      }
    }

    object Account : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

      @JvmField
      val CREATOR: Parcelable.Creator<Account> = Creator

      object Creator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
          parcel.readInt()
          return Account
        }

        override fun newArray(size: Int) = arrayOfNulls<Account>(size)
      }
    }

    /**
     * MessageCenter is itself a singleton target. The nested Message is a separate Destination
     * that carries an id; despite the nesting, the two types are unrelated.
     */
    object MessageCenter : Destination() {
      override fun describeContents() = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<MessageCenter> = Creator

      object Creator : Parcelable.Creator<MessageCenter> {
        override fun createFromParcel(parcel: Parcel): MessageCenter {
          parcel.readInt()
          return MessageCenter
        }

        override fun newArray(size: Int) = arrayOfNulls<MessageCenter>(size)
      }

      @Parcelize
      data class Message(val id: String) : Destination()
    }
  }

  // endregion

  // region Generic

  object Generic {

    /**
     * Every Generic leaf is a data-free singleton: it writes a placeholder 1, reads and discards
     * it, and returns the existing instance.
     */
    object TrackingPrimer : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<TrackingPrimer> = Creator

      object Creator : Parcelable.Creator<TrackingPrimer> {
        override fun createFromParcel(parcel: Parcel): TrackingPrimer {
          parcel.readInt()
          return TrackingPrimer
        }

        override fun newArray(size: Int) = arrayOfNulls<TrackingPrimer>(size)
      }
    }

    object PermissionRationale : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<PermissionRationale> = Creator

      object Creator : Parcelable.Creator<PermissionRationale> {
        override fun createFromParcel(parcel: Parcel): PermissionRationale {
          parcel.readInt()
          return PermissionRationale
        }

        override fun newArray(size: Int) = arrayOfNulls<PermissionRationale>(size)
      }
    }

    object ProductPickerPrimer : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<ProductPickerPrimer> = Creator

      object Creator : Parcelable.Creator<ProductPickerPrimer> {
        override fun createFromParcel(parcel: Parcel): ProductPickerPrimer {
          parcel.readInt()
          return ProductPickerPrimer
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductPickerPrimer>(size)
      }
    }

    object Support : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Support> = Creator

      object Creator : Parcelable.Creator<Support> {
        override fun createFromParcel(parcel: Parcel): Support {
          parcel.readInt()
          return Support
        }

        override fun newArray(size: Int) = arrayOfNulls<Support>(size)
      }
    }

    object MarketingPrimer : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<MarketingPrimer> = Creator

      object Creator : Parcelable.Creator<MarketingPrimer> {
        override fun createFromParcel(parcel: Parcel): MarketingPrimer {
          parcel.readInt()
          return MarketingPrimer
        }

        override fun newArray(size: Int) = arrayOfNulls<MarketingPrimer>(size)
      }
    }

    object MissingEmail : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<MissingEmail> = Creator

      object Creator : Parcelable.Creator<MissingEmail> {
        override fun createFromParcel(parcel: Parcel): MissingEmail {
          parcel.readInt()
          return MissingEmail
        }

        override fun newArray(size: Int) = arrayOfNulls<MissingEmail>(size)
      }
    }

    object FailedPaymentPrimer : Destination() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<FailedPaymentPrimer> = Creator

      object Creator : Parcelable.Creator<FailedPaymentPrimer> {
        override fun createFromParcel(parcel: Parcel): FailedPaymentPrimer {
          parcel.readInt()
          return FailedPaymentPrimer
        }

        override fun newArray(size: Int) = arrayOfNulls<FailedPaymentPrimer>(size)
      }
    }
  }

  // endregion
}
