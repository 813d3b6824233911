// Stand-in for the part of Stripe's servers behind Stripe.confirmSetupIntent(Fragment, ConfirmSetupIntentParams)
// and Stripe.onSetupResult(int, Intent, ApiResultCallback<SetupIntentResult>) (stripe-android payments-core):
// Stripe can't be reached here, so the confirmation is answered at once, through the fragment's activity
// result as Stripe's own screens answer it, with a payment method made from the entered card or IBAN.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.stripe.android.model.CardBrand;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public final class LocalSetupIntents {
  private static final int SETUP_REQUEST_CODE = 50001;
  private static final String EXTRA_CLIENT_SECRET = "local_setup_intent_client_secret";
  private static final String EXTRA_PAYMENT_METHOD = "local_setup_intent_payment_method";
  private static final String EXTRA_ERROR = "local_setup_intent_error";

  private LocalSetupIntents() {
  }

  /**
   * Confirms the setup intent with the payment method data of the params: a card gives
   * "pm_card_<brand>_<last 4 digits>", an IBAN "pm_sepa_debit_<last 4 characters>". An IBAN whose
   * check digits are wrong is refused, as Stripe refuses it.
   */
  @SuppressWarnings("deprecation")
  public static void confirmSetupIntent(Fragment fragment, ConfirmSetupIntentParams confirmSetupIntentParams) {
    Map<String, Object> params = confirmSetupIntentParams.toParamMap();
    Intent data = new Intent().putExtra(EXTRA_CLIENT_SECRET, (String) params.get("client_secret"));
    Map<?, ?> paymentMethod = (Map<?, ?>) params.get("payment_method_data");
    Map<?, ?> card = (Map<?, ?>) paymentMethod.get("card");
    Map<?, ?> sepaDebit = (Map<?, ?>) paymentMethod.get("sepa_debit");
    if (card != null) {
      String number = (String) card.get("number");
      data.putExtra(EXTRA_PAYMENT_METHOD, "pm_card_" + CardBrand.Companion.fromCardNumber(number).getCode() + "_" + last4(number));
    } else if (sepaDebit != null && isValidIban((String) sepaDebit.get("iban"))) {
      data.putExtra(EXTRA_PAYMENT_METHOD, "pm_sepa_debit_" + last4((String) sepaDebit.get("iban")));
    } else {
      data.putExtra(EXTRA_ERROR, "Your IBAN is invalid.");
    }
    fragment.onActivityResult(SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
  }

  /** False when the activity result is not a setup intent confirmation. */
  public static boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<? super SetupIntentResult> callback) {
    String clientSecret = data.getStringExtra(EXTRA_CLIENT_SECRET);
    if (requestCode != SETUP_REQUEST_CODE || clientSecret == null) {
      return false;
    }
    String paymentMethodId = data.getStringExtra(EXTRA_PAYMENT_METHOD);
    boolean succeeded = paymentMethodId != null;
    SetupIntent intent = new SetupIntent(clientSecret.split("_secret")[0], null, System.currentTimeMillis() / 1000, null,
        clientSecret, null, false, null, paymentMethodId, Collections.<String>emptyList(),
        succeeded ? StripeIntent.Status.Succeeded : StripeIntent.Status.RequiresPaymentMethod, StripeIntent.Usage.OffSession,
        null, Collections.<String>emptyList(), Collections.<String>emptyList(), null);
    int outcome = succeeded ? StripeIntentResult.Outcome.SUCCEEDED : StripeIntentResult.Outcome.FAILED;
    callback.onSuccess(new SetupIntentResult(intent, outcome, data.getStringExtra(EXTRA_ERROR)));
    return true;
  }

  private static String last4(String text) {
    return text.substring(Math.max(0, text.length() - 4));
  }

  /** ISO 13616: the country code and check digits moved to the end, letters as numbers, mod 97 is 1. */
  private static boolean isValidIban(String text) {
    String iban = text.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
    if (iban.length() < 15 || iban.length() > 34 || !iban.substring(0, 2).matches("[A-Z]{2}")) {
      return false;
    }
    StringBuilder digits = new StringBuilder();
    for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
      digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
    }
    return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).equals(BigInteger.ONE);
  }
}
