package com.obridor.prayeralarm.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Firebase passes refreshed registration tokens to onNewToken and incoming messages to
 * onMessageReceived.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "SERVICE";

    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Check if message contains a data payload.
        if (message.getData().size() > 0) {

        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {

        }

    }

}
