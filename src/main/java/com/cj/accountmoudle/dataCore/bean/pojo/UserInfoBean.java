/*
 * Carries the user profile reply, where the users come as JSON text inside the inherited result
 * string rather than as a parsed object. getResultBean turns that text into a list of ResultBean
 * and keeps it in resultBean, so every later call returns the same list. ResultBean mirrors the
 * server's keys field by field and nests a Contact for the linked contact accounts. Both nested
 * types are Serializable, so a ResultBean can travel whole inside an Intent.
 */
package com.cj.accountmoudle.dataCore.bean.pojo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.base.pojo.BaseResponse;

/**
 * The full profile of the logged-in user. The inherited result string holds a JSON list of
 * users (the first one is the user), parsed on first use by getResultBean.
 */
public class UserInfoBean extends BaseResponse {

    /**
     * Filled lazily from result and then cached.
     */
    private List<ResultBean> resultBean;

    /**
     * Parses result once when it has text. Never returns null: an empty result, or one that
     * parses to null, gives an empty list. Malformed JSON makes Gson throw to the caller.
     */
    public List<ResultBean> getResultBean() {
        // Both tests are needed: the empty test skips parsing when there is nothing, and the null
        // test makes later calls reuse the first parse, so a result changed after that first call
        // is never parsed again.
        if (!TextUtils.isEmpty(result) && resultBean == null) {
            // The anonymous TypeToken subclass keeps the List<ResultBean> element type at run
            // time; parsing with a plain List class would give Gson maps instead of ResultBean
            // objects.
            resultBean = new Gson().fromJson(result, new TypeToken<List<ResultBean>>() {
            }.getType());
        }
        // Reached when result is empty or holds the JSON literal null; the empty list is cached as
        // well, so text placed in result afterwards is not parsed either.
        if (resultBean == null) {
            resultBean = new ArrayList<>();
        }
        // Returns the cached list itself, so an add or remove done by a caller shows up in every
        // later call.
        return resultBean;
    }

    /**
     * One user's profile. Field names follow the server's keys (upper case for the account
     * table's columns). STATUS 3 means the email is not verified. STORE_LINK holds a JSON list
     * of links and CONTACT_ID a JSON object of contact ids. Serializable, as it is passed to the
     * edit screens in an Intent. getForumId returns "" in place of null.
     */
    public static class ResultBean implements Serializable {

        /**
         * The upper-case names match the server's JSON keys, since Gson binds each field by its
         * own name when no annotation renames it; renaming a field stops it from being filled.
         */
        private String ID;
        private String NAME;
        private String EMAIL;
        private String PHONE;
        private String COUNTRY;
        private String ADDRESS;
        private String STORE_LINK;
        private String CONTACT_ID;
        /**
         * An int, so a missing key leaves 0 and a value that is not a number makes Gson throw
         * while the whole list is parsed.
         */
        private int STATUS;
        private String num;
        private String img;
        private String fullName;
        private String firstName;
        private String lastName;
        private String forumId;
        private String forumName;
        private String forumRemark;
        private String forumShopUrl;
        /**
         * A double, so a reply without a balance reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double balance;
        private double salesBalance;
        /**
         * Kept as text, unlike the two balances, so no number parsing happens here.
         */
        private String totalIntegral;
        /**
         * Filled from a nested JSON object; null when the reply has none, so callers check before
         * reading its accounts.
         */
        private Contact contact;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getCOUNTRY() {
            return COUNTRY;
        }

        public void setCOUNTRY(String COUNTRY) {
            this.COUNTRY = COUNTRY;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSTORE_LINK() {
            return STORE_LINK;
        }

        public void setSTORE_LINK(String STORE_LINK) {
            this.STORE_LINK = STORE_LINK;
        }

        public String getCONTACT_ID() {
            return CONTACT_ID;
        }

        public void setCONTACT_ID(String CONTACT_ID) {
            this.CONTACT_ID = CONTACT_ID;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getForumId() {
            // Gives "" for a missing forum id, so callers can compare or concatenate it without a
            // null check; the other getters here may return null.
            return forumId == null ? "" : forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getForumName() {
            return forumName;
        }

        public void setForumName(String forumName) {
            this.forumName = forumName;
        }

        public String getForumRemark() {
            return forumRemark;
        }

        public void setForumRemark(String forumRemark) {
            this.forumRemark = forumRemark;
        }

        public String getForumShopUrl() {
            return forumShopUrl;
        }

        public void setForumShopUrl(String forumShopUrl) {
            this.forumShopUrl = forumShopUrl;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getSalesBalance() {
            return salesBalance;
        }

        public void setSalesBalance(double salesBalance) {
            this.salesBalance = salesBalance;
        }

        public String getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(String totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public Contact getContact() {
            return contact;
        }

        public void setContact(Contact contact) {
            this.contact = contact;
        }

        /**
         * The user's contact accounts as shown on the profile.
         */
        public static class Contact implements Serializable {

            /**
             * Contact has to be Serializable as well, because writing a ResultBean also writes
             * this object, and a non-serializable field would make that write fail.
             */
            private String skype;
            /**
             * Spelled as the server key; Gson binds on the field name, not on the getter, so this
             * spelling must stay.
             */
            private String whatapp;
            private String facebook;
            private String weChat;
            private String twitter;
            private String instagram;
            private String line;

            public String getSkype() {
                return skype;
            }

            public void setSkype(String skype) {
                this.skype = skype;
            }

            public String getWhatapp() {
                return whatapp;
            }

            public void setWhatapp(String whatapp) {
                this.whatapp = whatapp;
            }

            public String getFacebook() {
                return facebook;
            }

            public void setFacebook(String facebook) {
                this.facebook = facebook;
            }

            public String getWeChat() {
                return weChat;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat;
            }

            public String getTwitter() {
                return twitter;
            }

            public void setTwitter(String twitter) {
                this.twitter = twitter;
            }

            public String getInstagram() {
                return instagram;
            }

            public void setInstagram(String instagram) {
                this.instagram = instagram;
            }

            public String getLine() {
                return line;
            }

            public void setLine(String line) {
                this.line = line;
            }
        }
    }
}
