package com.cj.dropshipping.general.service.IM;

import com.cj.dropshipping.dataCore.sql.RealmHelper;
import com.cj.dropshipping.general.service.IM.param.MemberParam;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import moudle.cj.common.utils.MineLogUtils;

/**
 * Keeps the chat messages and the chat members in Realm for IMSocketServiceHelper, and holds the
 * helper's network subscriptions so they end with it. Messages are stored per user: userId holds
 * the login name of the user the message was stored for.
 */
public class IMLocalDataHelper {
    private final String TAG = "IMLocalData";

    private Realm realm;
    private CompositeDisposable mCompositeDisposable;

    public IMLocalDataHelper() {
        realm = RealmHelper.getRealmInstance();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Result of a write: true when it was stored.
     */
    public interface CallBack {
        void onResult(boolean bResult);
    }

    /**
     * The user's stored messages, oldest first (by longTime). The list is live: it follows later
     * inserts and deletes.
     */
    public RealmResults<MessageContentBean> getLocalMessageList(String userName) {
        return realm.where(MessageContentBean.class)
                .equalTo("userId", userName)
                .findAllSorted("longTime", Sort.ASCENDING);
    }

    /**
     * Stores one new message.
     */
    public void insertNewMessage(MessageContentBean messageContentBean, CallBack callBack) {
        boolean bResult = true;
        try {
            realm.beginTransaction();
            realm.insert(messageContentBean);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            MineLogUtils.e(TAG, "insert message failed: " + e.getMessage());
            cancelTransaction();
            bResult = false;
        }
        if (callBack != null) {
            callBack.onResult(bResult);
        }
    }

    /**
     * Stores the messages of a history page that are not stored yet.
     */
    public void updateLocalMessageList(List<MessageContentBean> messageList, CallBack callBack) {
        boolean bResult = true;
        try {
            realm.beginTransaction();
            for (MessageContentBean item : messageList) {
                realm.insert(item);
            }
            realm.commitTransaction();
        } catch (RuntimeException e) {
            MineLogUtils.e(TAG, "insert message list failed: " + e.getMessage());
            cancelTransaction();
            bResult = false;
        }
        if (callBack != null) {
            callBack.onResult(bResult);
        }
    }

    /**
     * Stores the chat members, replacing stored members with the same id.
     */
    public void updateMemberList(List<MemberParam> memberParamList) {
        if (memberParamList == null) {
            return;
        }
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(memberParamList);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            MineLogUtils.e(TAG, "update member list failed: " + e.getMessage());
            cancelTransaction();
        }
    }

    /**
     * Deletes every message stored for the user.
     */
    public void clearLocalMessage(String userName) {
        try {
            realm.beginTransaction();
            realm.where(MessageContentBean.class).equalTo("userId", userName).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (RuntimeException e) {
            MineLogUtils.e(TAG, "clear messages failed: " + e.getMessage());
            cancelTransaction();
        }
    }

    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Ends the running requests and closes this helper's Realm.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    private void cancelTransaction() {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
    }
}
