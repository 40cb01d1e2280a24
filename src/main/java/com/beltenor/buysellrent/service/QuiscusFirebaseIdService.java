/*
 * Extends the Qiscus Firebase token service: after the parent's refresh handling, it fetches the
 * current instance ID asynchronously and hands the token to Qiscus.
 */
package com.beltenor.buysellrent.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.qiscus.sdk.Qiscus;

import timber.log.Timber;

public class QuiscusFirebaseIdService extends com.qiscus.sdk.service.QiscusFirebaseIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String refreshedToken = instanceIdResult.getToken();

                    // Only the success path has a listener, so if the lookup fails no token is
                    // set.
                    Qiscus.setFcmToken(refreshedToken);
                    Timber.d("Firebase token refreshed");
                });
    }
}
