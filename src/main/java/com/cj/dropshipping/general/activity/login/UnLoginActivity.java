/*
 * Shows a sign-in choice screen that sends the user to email login, registration or password
 * reset, or signs in with Facebook or Google. Social sign-in results come back through
 * onActivityResult. Facebook results go to the CallbackManager, whose callback fetches the profile
 * with a Graph request. Google results are parsed from the returned intent. Either way the
 * collected profile fields go to the presenter, which answers through the view methods: it either
 * opens the login screen with an email, or reports success, which leads after a delay to postGetui
 * and then closes the screen. Each exit goes through onBackPressedSupport, so the custom exit
 * animation always plays.
 */
package com.cj.dropshipping.general.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.accountmoudle.ui.activity.LoginActivity;
import com.cj.accountmoudle.ui.activity.RegisterActivity;
import com.cj.accountmoudle.ui.activity.ResetPasswordAuthActivity;
import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.login.UnLoginContract;
import com.cj.dropshipping.general.mvp.presenter.login.UnLoginAppPresenter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import moudle.cj.common.base.activity.BaseActivity;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.json.JSONObject;

@Deprecated
public class UnLoginActivity extends BaseActivity<UnLoginAppPresenter> implements UnLoginContract.View {

    /**
     * Created in initEventAndData, and every activity result is passed to it, so initEventAndData
     * must have run before any result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Asks Google for the email; stays null until initEventAndData runs, which onGooglePlayAuth
     * checks before using it.
     */
    private GoogleSignInClient mGoogleClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult matches on it to parse the
     * returned account.
     */
    private final int GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE = 289;
    /**
     * Request code 0, used by both ways of opening LoginActivity, so a successful login from
     * either one closes this screen.
     */
    private static final int REQUEST_CODE_GO_LOGIN = 0X00;
    @BindView(R.id.faceBookAuthView)
    View faceBookAuthView;
    @BindView(R.id.googlePlayAuthView)
    ImageView googlePlayAuthView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_login;
    }

    @Override
    protected boolean getIsNeedFixThemeBar() {
        return false;
    }

    @Override
    protected boolean getIsNeedStatusBarShade() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        // On success the fresh access token goes straight to the profile request; cancel and error
        // are only logged, so the user stays on this screen.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getFaceBookEmail(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        MineLogUtils.e("UnLoginActivity", "onCancel ");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        MineLogUtils.e("UnLoginActivity", "facebook onError  " + exception.getMessage());
                    }
                });

        // Builds the Google client from the default sign-in options plus the email scope;
        // onGooglePlayAuth starts its sign-in intent.
        mGoogleClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignIn.getLastSignedInAccount(this);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Replaces the default transition with no enter animation and anim_out_from_bottom as the
        // exit, for every path that closes this screen.
        overridePendingTransition(0, R.anim.anim_out_from_bottom);
    }

    @OnClick(R.id.closeView)
    public void onClose() {
        onBackPressedSupport();
    }

    @OnClick(R.id.loginView)
    public void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GO_LOGIN);
    }

    @OnClick(R.id.forgotPasswordView)
    public void onForgotPassword() {
        ResetPasswordAuthActivity.startActivityInstance(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user signed in on the login screen.
        if (requestCode == REQUEST_CODE_GO_LOGIN && resultCode == LoginActivity.RESULT_LOGIN_OK) {
            onBackPressedSupport();
        }

        // Every result is forwarded to the Facebook callback manager, which reacts only to its own
        // login requests and then calls the callback registered in initEventAndData.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE) {
            parseGooglePlusInfo(data);
        }
    }


    private void parseGooglePlusInfo(Intent data) {
        // getResult throws ApiException when Google sign-in failed or was cancelled; the catch
        // below only prints it.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String email = account.getEmail();
            String accountName = account.getAccount().name;
            String givenName = account.getGivenName();
            String familyName = account.getFamilyName();
            String id = account.getId();
            // All five fields must be non-empty; if any is missing, the method returns without
            // telling the user or the presenter.
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(givenName)
                    || TextUtils.isEmpty(familyName)|| TextUtils.isEmpty(id)) {
                return;
            } else {
                mPresenter.onGoogleLogin(email, accountName, givenName, familyName, id);
            }

        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    public static void startUnLoginActivity(Context context) {
        Intent intent = new Intent(context, UnLoginActivity.class);
        // NEW_TASK lets callers pass a non-activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick(R.id.registerView)
    public void goRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.faceBookAuthView)
    public void onFaceBookAuth() {
        // An unexpired cached token skips the login dialog and goes straight to the profile
        // request. Otherwise login starts with email, friends and public profile permissions, and
        // its result arrives through onActivityResult.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            getFaceBookEmail(accessToken);
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this,
                    Arrays.asList("email", "user_friends", "public_profile"));
        }
    }

    /**
     * Requests the current user's profile with the given token; the callback runs when the
     * asynchronous request completes.
     */
    public void getFaceBookEmail(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // getString throws when a field is absent, and a null object throws too. The
                    // catch below prints the error and no login call is made.
                    String id = object.getString("id");
                    String name = object.getString("name");
                    String email = object.getString("email");
                    String firstName = object.getString("first_name");
                    String lastName = object.getString("last_name");
                    // Without an email the flow stops here with a warning. Empty id, name or name
                    // parts only show a different warning before the presenter call below.
                    if (TextUtils.isEmpty(email)) {
                        ToastHelper.warningWithicon(getString(R.string.toast_facebook_with_no_email));
                        return;
                    } else if (TextUtils.isEmpty(id) ||
                            TextUtils.isEmpty(name) ||
                            TextUtils.isEmpty(firstName) ||
                            TextUtils.isEmpty(lastName)) {
                        ToastHelper.warningWithicon(getString(R.string.toast_your_facebook_account_not_good));
                    }

                    mPresenter.onFacebookLogin(id, name, email, firstName, lastName);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        Bundle parameters = new Bundle();
        // Limits the Graph response to these fields; the callback reads five of them.
        parameters.putString("fields", "id,name,email,gender, birthday,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();

    }

    @Override
    public void showLoginSucceedView() {
        // postGetui runs 500 ms later on the main thread, posted through the bound Facebook view;
        // the null check skips it if no presenter is set by then.
        faceBookAuthView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.postGetui();
                }
            }
        }, 500);

    }

    @Override
    public void goLoginActivityWithEmail(String email) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The same request code is used, so a RESULT_LOGIN_OK from this login also closes this
        // screen.
        intent.putExtra(START_ACTIVITY_INTENT, email);
        startActivityForResult(intent, REQUEST_CODE_GO_LOGIN);
    }

    @Override
    public void showPostGetuiEndView() {
        // Final step of a successful sign-in: the loading view is hidden and the screen closes
        // with the exit animation.
        hideLoading();
        onBackPressedSupport();
    }

    @OnClick(R.id.googlePlayAuthView)
    public void onGooglePlayAuth() {
        // Null until initEventAndData has built the client; a click before that does nothing.
        if (mGoogleClient == null) {
            return;
        }
        startActivityForResult(mGoogleClient.getSignInIntent(), GOOGLE_PLUS_AUTH_LOGIN_REQUEST_CODE);
    }
}
