package com.obridor.prayeralarm

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Shadows
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The app as Robolectric hosts it, on a machine whose only servers are the local stand-ins: every
 * other address (the SDKs' own) goes to a closed local port and fails at once. A phone creates
 * the manifest's content providers (Firebase's init provider among them) before
 * Application.onCreate, and grants the install-time permissions, which Robolectric does not; this
 * does, then runs MyApplication as it is.
 */
class HostApplication : MyApplication() {

    override fun onCreate() {
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))

            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        Shadows.shadowOf(this).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE,
            Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.WAKE_LOCK
        )
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        info.providers?.sortedByDescending { it.initOrder }?.forEach { provider ->
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider)
                .attachInfo(this, provider)
        }
        super.onCreate()
    }
}
