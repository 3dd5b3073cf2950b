/*
 * Shows a star bar whose face image follows the current rating, and the Rate button passes the
 * whole-star count to onRate.
 */
package com.obridor.prayeralarm.dialog.rating

import android.content.Context
import com.obridor.prayeralarm.R
import com.obridor.prayeralarm.base.BaseDialog
import com.obridor.prayeralarm.base.tap
import com.obridor.prayeralarm.databinding.DialogRatingAppBinding

/**
 * onRate gets the chosen stars (1..5); Rate does nothing while no star is chosen.
 */
class RatingAppDialog(context: Context, var onRate: (Int) -> Unit) : BaseDialog<DialogRatingAppBinding>(context, true) {

    override fun setBinding(): DialogRatingAppBinding {
        return DialogRatingAppBinding.inflate(layoutInflater)
    }

    override fun bindView() {
        // The face comes from rating.toInt(), so a half star is dropped: 3.5 stars shows rating_3,
        // and 0 stars or any value outside 1..5 shows rating_0.
        binding.rtb.setOnRatingBarChangeListener { _, rating, _ ->
            binding.imgIcon.setImageResource(
                when (rating.toInt()) {
                    1 -> R.drawable.rating_1
                    2 -> R.drawable.rating_2
                    3 -> R.drawable.rating_3
                    4 -> R.drawable.rating_4
                    5 -> R.drawable.rating_5
                    else -> R.drawable.rating_0
                }
            )
        }
        binding.btnNotNow.tap {
            dismiss()
        }
        binding.btnRateUs.tap {
            // Read from the bar at tap time rather than taken from the listener, so 4.5 stars
            // gives onRate 4; the dialog is dismissed before the callback runs.
            val rating = binding.rtb.rating.toInt()
            if (rating > 0) {
                dismiss()
                onRate(rating)
            }
        }
    }
}
