package com.dormeria.testing

import com.dormeria.BaseComponent
import com.dormeria.plugins.authorization.UserAuth

/** A user registered on the backend whose login this app holds, as [App.signedIn] makes one. */
class SignedInUser(val phone: String, val token: String, val app: App)

/**
 * Like [App.signedIn], but the primers' answers are as given: null leaves the question open, so
 * its primer shows; [product] null leaves the product unpicked, [location] false the permission
 * not granted.
 */
fun startSignedIn(
    tracking: Boolean? = false,
    marketing: Boolean? = false,
    product: String? = "product_shuttle",
    location: Boolean = true,
    beforeStart: (phone: String, token: String) -> Unit = { _, _ -> },
): SignedInUser {
    val phone = Backend.newPhoneNumber()
    val (token, userId) = Backend.registerUser(phone, tracking = tracking, marketing = marketing)
    if (location) App.allowLocation()
    BaseComponent.instance.userAuthRepository().setUserAuth(UserAuth(token, userId))
    if (product != null) appPreferences().edit().putString("selected_product_id", product).commit()
    beforeStart(phone, token)
    return SignedInUser(phone, token, App())
}

/** Ends this app's activity, as leaving the app does, and starts it again from its launcher. */
fun App.restart(): App {
    controller.pause().stop().destroy()
    return App()
}
