// Stand-in for MobSDK (com.mob.MobSDK). The user's answer to the privacy policy would be sent to
// Mob's servers, which cannot be reached from here, so the callback gets onFailure.
package com.mob;

public final class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new IllegalStateException("No Mob service is available; policy grant (" + granted + ") not submitted"));
        }
    }
}
