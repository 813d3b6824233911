/*
 * Draws a translucent overlay over the part of the button to the right of a moving edge that
 * tracks how much of timeFrame is left. A runnable on the main-looper handler recomputes the
 * fraction and invalidates. While now lies inside the frame it reposts itself every REFRESH_RATE
 * ms; before the start it waits until the start; after the end it stops. Setting timeFrame and
 * attaching restart the loop, detaching stops it, and saved state keeps the fraction and both
 * instants across recreation.
 */
package com.dormeria.feature.ride.creation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import java.time.Duration
import java.time.Instant
import kotlin.ranges.ClosedRange

class CountdownButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatButton(context, attrs, defStyle) {

    private val start: Instant get() = timeFrame.start
    private val end: Instant get() = timeFrame.endInclusive

    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Removing before posting keeps a single loop running. reset() sets DEFAULT, whose zero length
     * gives remaining 1 and whose contains(now) is false, so the loop runs once and clears the
     * overlay.
     */
    var timeFrame: ClosedRange<Instant> = DEFAULT
        set(value) {
            field = value
            mHandler.removeCallbacks(loopingRunnable)
            mHandler.post(loopingRunnable)
        }

    /**
     * Fraction of the frame still left: 1 draws no overlay, 0 covers the full width.
     */
    private var remaining: Float = 1f

    private val loopingRunnable = object : Runnable {
        override fun run() {
            remaining = calculateCountdown()
            invalidate()
            val now = Instant.now()
            // Past the end neither branch posts, so the loop ends after drawing 0.
            if (timeFrame.start > now) {
                val startsIn = Duration.between(now, timeFrame.start).toMillis()
                mHandler.postDelayed(this, startsIn)
            } else if (timeFrame.contains(now)) {
                mHandler.postDelayed(this, REFRESH_RATE)
            }
        }
    }

    private val darkeningPaint = Paint().also { paint ->
        paint.color = Color.parseColor("#66FFFFFF")
    }

    init {
        isClickable = true
        clipToOutline = true
    }

    fun reset() {
        timeFrame = DEFAULT
    }

    /**
     * Ratio of time left to the whole frame. Example: a 10 s frame with 2.5 s left gives 2.5e9 /
     * 10e9 = 0.25; before the start the ratio exceeds 1.
     */
    private fun calculateCountdown(): Float {
        val totalDuration = Duration.between(start, end)
        return if (totalDuration.isZero) {
            1.0f
        } else {
            val duration = Duration.between(Instant.now(), end)
            if (duration.isNegative || duration.isZero) {
                0.0f
            } else {
                duration.toNanos().toFloat() / totalDuration.toNanos()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With width 200 and remaining 0.25, the overlay covers x from 50 to 200.
        canvas?.drawRect(
            width * remaining,
            0f,
            width.toFloat(),
            height.toFloat(),
            darkeningPaint,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A setter may already have posted; removing first avoids a second loop.
        mHandler.removeCallbacks(loopingRunnable)
        mHandler.post(loopingRunnable)
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacks(loopingRunnable)
        super.onDetachedFromWindow()
    }

    override fun onSaveInstanceState(): Parcelable {
        // The loop keeps running while saved. Restoring sets timeFrame, which restarts it.
        return super.onSaveInstanceState()!!.let { superState ->
            SavedState(superState).apply {
                remainingFraction = remaining
                startString = start.toString()
                endString = end.toString()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        remaining = state.remainingFraction
        // This setter posts the loop, whose first run overwrites remaining from the current time.
        timeFrame = Instant.parse(state.startString)..Instant.parse(state.endString)
    }

    class SavedState : View.BaseSavedState {

        var remainingFraction: Float = 0f
        var startString: String? = null
        var endString: String? = null

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads must follow writeToParcel's order: float, then start, then end.
         */
        private constructor(incomingParcel: Parcel) : super(incomingParcel) {
            remainingFraction = incomingParcel.readFloat()
            startString = incomingParcel.readString()
            endString = incomingParcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(remainingFraction)
            out.writeString(startString)
            out.writeString(endString)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(incomingParcel: Parcel) = SavedState(incomingParcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    companion object {

        private val DEFAULT = Instant.MIN..Instant.MIN
        private const val REFRESH_RATE = 100L
    }
}
