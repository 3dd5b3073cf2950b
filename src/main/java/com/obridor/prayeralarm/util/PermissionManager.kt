/*
 * Read-only permission checks against the given context, each returning a Boolean without
 * prompting the user; version gates make checks that do not exist on older Android report true.
 */
package com.obridor.prayeralarm.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

object PermissionManager {

    /**
     * True when either fine or coarse location is granted.
     */
    fun checkLocationPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun checkCameraPermission(context: Context): Boolean =
        isGranted(context, Manifest.permission.CAMERA)

    /**
     * Settings.canDrawOverlays exists only from API 23, so older versions report the overlay as
     * allowed.
     */
    fun checkOverlayPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context) else true

    /**
     * Below Android 13 there is no runtime notification permission, so this is true.
     */
    fun checkNotification(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGranted(context, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }

    /**
     * Any result other than PERMISSION_GRANTED, including denied, counts as false.
     */
    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
