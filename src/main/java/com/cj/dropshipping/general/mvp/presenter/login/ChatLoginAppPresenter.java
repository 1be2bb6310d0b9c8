/*
 * Logs a user into platform chat and prefers a chat account cached in Realm under the username
 * over a network request. On a cache hit, the stored JSON is parsed back into a ResultBean and
 * passed to the view with the username and email. Otherwise the server receives the username,
 * email and unique code. A 200 response is cached before it is shown, so the next call with the
 * same username skips the network.
 */
package com.cj.dropshipping.general.mvp.presenter.login;

import com.cj.dropshipping.base.BaseAppPresenter;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.dataCore.bean.realm.ChatTemporaryLogin;
import com.cj.dropshipping.dataCore.set.StringKeyValueHashMap;
import com.cj.dropshipping.dataCore.sql.RealmHelper;
import com.cj.dropshipping.general.mvp.contract.login.ChatLoginContract;
import com.google.gson.Gson;

import io.realm.Realm;

import moudle.cj.common.app.BaseAppObserver;
import moudle.cj.common.utils.RxUtils;

/**
 * CJ版: 与平台留言登录
 */

public class ChatLoginAppPresenter extends BaseAppPresenter<ChatLoginContract.View> implements ChatLoginContract.Presenter {


    public void onChatLogin(String username, String email, String code) {
        // 查询是否已经缓存该用户的聊天账号信息
        Realm realm = RealmHelper.getRealmInstance();
        realm.beginTransaction();
        // The lookup runs inside a transaction that is committed on both branches, and the early
        // return below commits before it leaves.
        ChatTemporaryLogin chatTemporaryLogin = realm.where(ChatTemporaryLogin.class).findAll().where()
                .equalTo("userName", username).findFirst();

        // 缓存用户信息存在
        if (chatTemporaryLogin != null) {
            // The cached JSON was written with toJson of the server result in the network branch,
            // so it parses back into the same ResultBean type.
            ChatLoginBean.ResultBean resultBean = new Gson().fromJson(chatTemporaryLogin.getJsonChatData(), ChatLoginBean.ResultBean.class);
            mView.showTemporary(resultBean, username, email);
            realm.commitTransaction();
            return;
        }
        realm.commitTransaction();

        // 缓存数据不存在, 需要进行网络请求
        mView.showLoading();
        // 网络请求
        StringKeyValueHashMap params = new StringKeyValueHashMap()
                .addParam("userName", username)
                .addParam("email", email)
                .addParam("uniqueCode", code);

        addSubscribe(getModel().postChatLogin(params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseAppObserver<ChatLoginBean>(mView) {
                    @Override
                    public void onNext(ChatLoginBean beans) {
                        mView.hideLoading();
                        // Status 201 opens the already-registered dialog, and 200 caches and shows
                        // the account. Any other code leaves only the loading indicator hidden.
                        if (201 == beans.getStatusCode()) {
                            mView.showAlreadyRegisterDialogView();
                        } else if (200 == beans.getStatusCode()) {
                            // 注册并存储数据
                            String jsonData = new Gson().toJson(beans.getResult());
                            // The round trip through JSON turns the result into a ResultBean and
                            // also produces the string that gets stored, so the cache and the view
                            // hold the same data.
                            ChatLoginBean.ResultBean resultBean = new Gson().fromJson(jsonData, ChatLoginBean.ResultBean.class);
                            ChatTemporaryLogin loginUser = new ChatTemporaryLogin();
                            loginUser.setUserName(username);
                            loginUser.setJsonChatData(jsonData);
                            // 将当前用户的聊天账号数据缓存到本地
                            Realm realmNet = RealmHelper.getRealmInstance();
                            // The cache write uses its own Realm instance and its own transaction,
                            // separate from the lookup above.
                            realmNet.beginTransaction();
                            realmNet.insertOrUpdate(loginUser);
                            realmNet.commitTransaction();
                            mView.showTemporary(resultBean, username, email);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.hideLoading();
                    }
                }));
    }
}
