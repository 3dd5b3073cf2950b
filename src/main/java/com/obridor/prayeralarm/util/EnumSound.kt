/*
 * Lists the selectable alarm sounds, each tying a numeric id to a drawable icon, a string label
 * and a raw audio resource, plus active and download flags. Every property is a var on a single
 * shared enum instance, so changing one changes it for all code in the process.
 */
package com.obridor.prayeralarm.util

import com.obridor.prayeralarm.R

enum class EnumSound(
    var id: Int,
    var image: Int, // drawable resource
    var nameSound: Int, // string resource
    var sound: Int, // raw resource
    var active: Boolean,
    var download: Boolean
) {
    /**
     * Mute and vibrate still reference R.raw.beep as their raw resource.
     */
    SOUND0(0, R.drawable.ic_ps_mute, R.string.mute, R.raw.beep, false, true),
    SOUND1(1, R.drawable.ic_ps_vibrate, R.string.vibrate, R.raw.beep, false, true),
    SOUND2(2, R.drawable.ic_ps_beep, R.string.beep, R.raw.beep, true, true),
    SOUND3(3, R.drawable.ic_ps_azan, R.string.azan_0, R.raw.azan_0, false, true),
    SOUND4(4, R.drawable.ic_ps_azan, R.string.azan_1, R.raw.azan_1, false, true),
    SOUND5(5, R.drawable.ic_ps_azan, R.string.azan_2, R.raw.azan_2, false, true),
    /**
     * SOUND0 to SOUND5 start with download true; this and every later entry start false.
     */
    SOUND6(6, R.drawable.ic_ps_azan, R.string.azan_3, R.raw.azan_3, false, false),
    SOUND7(7, R.drawable.ic_ps_azan, R.string.azan_4, R.raw.azan_4, false, false),
    SOUND8(8, R.drawable.ic_ps_azan, R.string.azan_5, R.raw.azan_5, false, false),
    SOUND9(9, R.drawable.ic_ps_azan, R.string.azan_6, R.raw.azan_6, false, false),
    SOUND10(10, R.drawable.ic_ps_azan, R.string.azan_7, R.raw.azan_7, false, false),
    SOUND11(11, R.drawable.ic_ps_azan, R.string.azan_8, R.raw.azan_8, false, false),
    SOUND12(12, R.drawable.ic_ps_azan, R.string.azan_9, R.raw.azan_9, false, false)
}
