/*
 * A RelativeLayout that draws pulsing circles centred behind its children. The constructor reads
 * the styled attributes, sets up the shared paint, adds one hidden RippleView per ripple and
 * builds a single AnimatorSet from their scale and alpha animators; startRippleAnimation and
 * stopRippleAnimation then show or hide those views and start or end the set, guarded by
 * isRippleAnimationRunning. Detaching from the window stops it.
 */
package com.obridor.prayeralarm.util.custom_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obridor.prayeralarm.R

/**
 * Draws rippleAmount circles behind its children, each scaling up and fading out in turn.
 * rb_type fillRipple (0) fills the circles, strokeRipple (1) outlines them.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * One paint shared by every RippleView, so all circles have the same color and style.
     */
    private val paint = Paint()
    /**
     * Kept as a field because RippleView.onDraw subtracts it from the radius; the fill type forces
     * it to 0.
     */
    private var rippleStrokeWidth = 0f
    private val rippleViews = ArrayList<RippleView>()
    private var animatorSet: AnimatorSet? = null
    private var isRippleAnimationRunning = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
        val rippleColor = a.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(context, R.color.color_main))
        rippleStrokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, resources.getDimension(R.dimen.rippleStrokeWidth))
        val rippleRadius = a.getDimension(R.styleable.RippleBackground_rb_radius, resources.getDimension(R.dimen.rippleRadius))
        val rippleDuration = a.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION)
        // At least 1, so the per-ripple delay below never divides by zero.
        val rippleAmount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_AMOUNT).coerceAtLeast(1)
        val rippleScale = a.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE)
        val rippleType = a.getInt(R.styleable.RippleBackground_rb_type, TYPE_FILL)
        a.recycle()

        paint.isAntiAlias = true
        paint.color = rippleColor
        if (rippleType == TYPE_FILL) {
            rippleStrokeWidth = 0f
            paint.style = Paint.Style.FILL
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = rippleStrokeWidth
        }

        // Each view's side: a 64 px radius with a 4 px stroke gives 2 * (64 + 4) = 136 px, while
        // fill makes the stroke 0 and gives 128 px.
        val size = (2 * (rippleRadius + rippleStrokeWidth)).toInt()
        // Spreads the starts evenly over one cycle: with the defaults 3000 / 6 = 500 ms, so ripple
        // i starts at i * 500 ms; integer division makes 3000 / 7 give 428.
        val delay = (rippleDuration / rippleAmount).toLong()
        val animators = ArrayList<Animator>()
        // Each ripple gets three animators with the same delay and duration, so its growth and
        // fade stay in step.
        for (i in 0 until rippleAmount) {
            val rippleView = RippleView(context)
            val params = LayoutParams(size, size)
            params.addRule(CENTER_IN_PARENT, TRUE)
            addView(rippleView, params)
            rippleViews.add(rippleView)
            animators.add(rippleAnimator(rippleView, "scaleX", 1f, rippleScale, i * delay, rippleDuration))
            animators.add(rippleAnimator(rippleView, "scaleY", 1f, rippleScale, i * delay, rippleDuration))
            animators.add(rippleAnimator(rippleView, "alpha", 1f, 0f, i * delay, rippleDuration))
        }
        animatorSet = AnimatorSet().apply {
            // Set on the AnimatorSet, this interpolator is passed down to every child animator.
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
        }
    }

    private fun rippleAnimator(view: View, property: String, from: Float, to: Float, delay: Long, duration: Int): ObjectAnimator =
        ObjectAnimator.ofFloat(view, property, from, to).apply {
            // Infinite repeats mean the set never ends on its own; only end() stops it.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = delay
            this.duration = duration.toLong()
        }

    fun startRippleAnimation() {
        // The flag turns repeated start calls, like repeated stop calls below, into no-ops.
        if (isRippleAnimationRunning) return
        rippleViews.forEach { it.visibility = VISIBLE }
        animatorSet?.start()
        isRippleAnimationRunning = true
    }

    fun stopRippleAnimation() {
        if (!isRippleAnimationRunning) return
        animatorSet?.end()
        rippleViews.forEach { it.visibility = INVISIBLE }
        isRippleAnimationRunning = false
    }

    override fun onDetachedFromWindow() {
        // Stops the endlessly repeating animators so they do not keep running once the view leaves
        // the window.
        stopRippleAnimation()
        super.onDetachedFromWindow()
    }

    private inner class RippleView(context: Context) : View(context) {
        init {
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // Uses the smaller side so the circle fits; the centre is (radius, radius), which is
            // the view's centre because each view is laid out square.
            val radius = minOf(width, height) / 2f
            // Shrinking by the stroke width keeps a stroked outline, which is drawn centred on the
            // path, inside the view.
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint)
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 3000
        private const val DEFAULT_AMOUNT = 6
        private const val DEFAULT_SCALE = 6f
        private const val TYPE_FILL = 0
    }
}
