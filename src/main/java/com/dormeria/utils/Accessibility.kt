/*
 * Extension helpers that change how views are announced and navigated by accessibility services:
 * content descriptions, heading flags, role text, click-action labels and traversal order. Several
 * helpers install an AccessibilityDelegateCompat through ViewCompat.setAccessibilityDelegate, and
 * a view holds only one such delegate, so calling two of these helpers on the same view keeps only
 * the last one's behaviour. Each delegate calls super first, so the default node info is filled in
 * before the helper edits it.
 */
package com.dormeria.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef

fun View.setContentDescription(textRef: TextRef?) {
  // A null textRef clears the description, because the safe call yields null.
  contentDescription = textRef?.resolve(context)
}

fun View.setAccessibilityHeadingCompat() {
  ViewCompat.setAccessibilityHeading(this, true)
}

fun applyAccessibilityHeadingTo(vararg views: View) = views
  .forEach { it.setAccessibilityHeadingCompat() }

/**
 * Sets the spoken role from a string resource, resolved each time the node info is built.
 */
fun View.setAccessibilityRole(@StringRes role: Int) {
  setAccessibilityDelegate { view, nodeInfo ->
    nodeInfo?.roleDescription = context.getString(role)
  }

  // The underline is added only for a TextView given the link role, and only if accessibility is
  // on when this runs. The flag is OR-ed in, so existing paint flags are kept.
  if (this is TextView && role == R.string.accessibility_role_link && isAccessibilityEnabled()) setPaintFlags(
    paintFlags or Paint.UNDERLINE_TEXT_FLAG
  )
}

/**
 * Reports whether any accessibility service is on, not whether touch exploration is active;
 * isTouchAccessibilityEnabled checks that.
 */
fun View.isAccessibilityEnabled(): Boolean =
  (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

/**
 * send `AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED` if accessibility is enabled.
 */
fun View.focusForAccessibility() {
  // The event is skipped when no accessibility service is on.
  if (isAccessibilityEnabled()) {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
  }
}

/**
 * Wraps a lambda in a delegate. The lambda runs after the default node info is set, so it can
 * override fields such as roleDescription.
 */
private fun View.setAccessibilityDelegate(
  onInitializeAccessibilityNodeInfo: (
    host: View?,
    info: AccessibilityNodeInfoCompat?
  ) -> Unit
) {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        onInitializeAccessibilityNodeInfo(host, info)
      }
    }
  )
}
/**
 * Note: This is a best effort way to determine whether the user is using touch to navigate
 * through the app. That is achieved by checking if touch exploration is enabled.
 */
fun Activity.isTouchAccessibilityEnabled(): Boolean {
  // The safe cast and the elvis make this return false when the service is missing. True needs
  // both an enabled service and touch exploration.
  return (getSystemService(Activity.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.run {
    isEnabled && isTouchExplorationEnabled
  } ?: false
}

/**
 * Registers an ACTION_CLICK action labelled with doubleTapTo, so screen readers use this text for
 * the double-tap hint.
 */
fun View.changeAccessibilityClickActionCallout(doubleTapTo: String) {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
          AccessibilityNodeInfoCompat.ACTION_CLICK,
          doubleTapTo
        )
        info?.addAction(action)
      }
    }
  )
}

fun View.removeAccessibilityClickableCallout() {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // should keep the view clickable without hinting that by adding ACTION_FOCUS action and removing ACTION_CLICK from the delegate
        info?.setClickable(false)
        info?.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_FOCUS)
        // Only the reported node info changes; the view's own click handling is not touched.
        info?.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
      }
    }
  )
}

/**
 * Puts this view after the given view in accessibility traversal. The reference is kept by the
 * delegate and applied each time node info is built.
 */
fun View.setAccessibilityTraversalAfter(view: View) {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info?.setTraversalAfter(view)
      }
    }
  )
}

/**
 * Mirror of setAccessibilityTraversalAfter: this view is traversed before the given view.
 */
fun View.setAccessibilityTraversalBefore(view: View) {
  ViewCompat.setAccessibilityDelegate(
    this,
    object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info?.setTraversalBefore(view)
      }
    }
  )
}
