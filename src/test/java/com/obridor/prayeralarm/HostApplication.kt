package com.obridor.prayeralarm

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app as Robolectric hosts it: a phone creates the manifest's content providers (Firebase's
 * init provider among them) before Application.onCreate, which Robolectric does not; this does,
 * then runs MyApplication as it is.
 */
class HostApplication : MyApplication() {

    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        info.providers?.sortedByDescending { it.initOrder }?.forEach { provider ->
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, provider)
        }
        super.onCreate()
    }
}
