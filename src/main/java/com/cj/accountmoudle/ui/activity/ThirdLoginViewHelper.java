/*
 * Adds Facebook and Google sign-in to a login screen. The constructor binds the two icons in the
 * given content view and sets up both SDK clients, and each click starts that provider's sign-in.
 * The profile fields that come back are checked and passed to ThirdLoginBasePresenter, which
 * receives Facebook users with and without an email through separate calls. The host activity must
 * forward its onActivityResult calls to this helper, because both sign-in results arrive there.
 * Most failures are only logged or printed.
 */
package com.cj.accountmoudle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cj.accountmoudle.R;
import com.cj.accountmoudle.ui.mvp.contract.ThirdLoginContract;
import com.cj.accountmoudle.ui.mvp.presnter.ThirdLoginBasePresenter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import moudle.cj.common.utils.MineLogUtils;

public class ThirdLoginViewHelper {
    private final Activity mContext;
    private CallbackManager callbackManager;
    private ThirdLoginContract.View mView;
    private final ThirdLoginBasePresenter mPresenter;
    /**
     * Request code that routes the Google result in onActivityResult; the host's own requests must
     * not use 289.
     */
    public final int GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE = 289;
    private GoogleSignInClient mGoogleClient;

    public ThirdLoginViewHelper(Activity context, View contentView, ThirdLoginContract.View v, ThirdLoginBasePresenter presenter) {
        // A null view fails fast, because both auth icons are looked up in it.
        if (contentView == null) {
            throw
                    new IllegalArgumentException("contentView not empty");
        }
        mContext = context;
        mView = v;
        mPresenter = presenter;

        ImageView faceBookAuthView = contentView.findViewById(R.id.faceBookAuthView);
        ImageView googlePlayAuthView = contentView.findViewById(R.id.googlePlayAuthView);

        faceBookAuthView.setOnClickListener(this::onFaceBookAuth);
        googlePlayAuthView.setOnClickListener(this::onGooglePlayAuth);
        init();
    }

    private void init() {
//        For Facebook OAuth
        FacebookSdk.sdkInitialize(mContext);
        callbackManager = CallbackManager.Factory.create();
        // A successful login goes straight to the Graph profile request. Cancel and error are only
        // logged, so the user sees no message.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getFaceBookEmail(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        MineLogUtils.e("LoginActivity", "onCancel ");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        MineLogUtils.e("LoginActivity", "facebook onError  " + exception.getMessage());
                    }
                });

//        For google OAuth
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleClient = GoogleSignIn.getClient(mContext, gso);
    }

    private void onFaceBookAuth(View v) {
        boolean isLogin = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A current, unexpired token skips the login dialog and fetches the profile directly.
        if (accessToken != null && !accessToken.isExpired()) {
            isLogin = true;
        }

        if (isLogin) {
            getFaceBookEmail(accessToken);
        } else {
            // The email permission is what lets the Graph request return an email. The login
            // result comes back through onActivityResult to the callback registered in init.
            LoginManager.getInstance().logInWithReadPermissions(mContext, Arrays.asList("email", "public_profile"));
        }
    }

    private void onGooglePlayAuth(View v) {
        if (mGoogleClient == null) {
            return;
        }

        Intent signInIntent = mGoogleClient.getSignInIntent();
        // The sign-in is started on the host activity, so its result reaches the host's
        // onActivityResult and only gets here once forwarded.
        mContext.startActivityForResult(signInIntent, GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE);
    }

    public void getFaceBookEmail(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> {
                            try {
                                String userId = object.optString("id");
                                String userNickName = object.optString("name");
                                String userEmail = object.optString("email");
                                String first_name = object.optString("first_name");
                                String last_name = object.optString("last_name");
                                // A missing id, name or name part only shows an error. The method
                                // does not return, so the presenter is still called below.
                                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userNickName)
                                        || TextUtils.isEmpty(first_name) || TextUtils.isEmpty(last_name)
                                ) {
                                    mView.showErrorMsg(mContext.getString(R.string.toast_your_facebook_account_not_good));
                                }
                                // Without an email, the presenter receives the id and names
                                // through getEmailFacebookId; otherwise onFacebookLogin also
                                // receives the email.
                                if (TextUtils.isEmpty(userEmail)) {
                                    mPresenter.getEmailFacebookId(userId, userNickName, first_name, last_name);
                                } else
                                    mPresenter.onFacebookLogin(userId, userNickName, userEmail, first_name,
                                            last_name);
                            } catch (Exception e) {
                                // Any exception, including one from a null profile object when the
                                // request fails, is only printed.
                                e.printStackTrace();
                            }
                        }
                );
        Bundle parameters = new Bundle();
        // The fields asked of the Graph me endpoint; the callback reads id, name, email,
        // first_name and last_name.
        parameters.putString("fields", "id,name,email,gender, birthday,first_name,last_name");
        request.setParameters(parameters);
        // Runs asynchronously; the callback above fires when the response arrives.
        request.executeAsync();
    }

    /**
     * Every result goes to the Facebook callback manager first; only request code 289 is parsed as
     * a Google sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
//        for facebook
        callbackManager.onActivityResult(requestCode, resultCode, data);
//        for google
        if (requestCode == GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE) {
// The Task returned from this call is always completed, no need to attach
// a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            parseGooglePlusInfo(task);
        }
    }

    private void parseGooglePlusInfo(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in failed, and the catch below handles
            // it.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) return;
            String email = account.getEmail();
            // The name of the Android Account, or empty when there is none.
            String accountName = (account.getAccount() != null) ? account.getAccount().name : "";
            String fname = account.getGivenName();
            String lname = account.getFamilyName();
            String googleId = account.getId();
            // All five values must be non-empty. If any is missing, the sign-in is dropped without
            // a message.
            if (TextUtils.isEmpty(email)
                    || TextUtils.isEmpty(accountName) ||
                    TextUtils.isEmpty(fname) || TextUtils.isEmpty(lname) ||
                    TextUtils.isEmpty(googleId)
            ) {
                return;
            }
            // The presenter receives the family name before the given name.
            mPresenter.onGoogleLogin(email, accountName, lname, fname, googleId);
        } catch (ApiException e) {
// The ApiException status code indicates the detailed failure reason.
// Please refer to the GoogleSignInStatusCodes class reference for
// more information.
            e.printStackTrace();
        }
    }
}
