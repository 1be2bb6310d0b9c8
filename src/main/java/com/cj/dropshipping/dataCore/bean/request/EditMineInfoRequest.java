/*
 * Request body for saving the profile: flat strings for identity, contact details and store link,
 * plus two nested beans, survey and contactID. Since the whole profile is sent back, a caller
 * should load every field from the current profile before changing one. With Gson's default
 * settings, null fields are left out of the JSON, so an unloaded field reaches the server as
 * missing.
 */
package com.cj.dropshipping.dataCore.bean.request;

/**
 * Body of the profile edit: the whole profile is sent back with the changed field.
 */
public class EditMineInfoRequest {

    private String id;
    /**
     * Name, email, phone and address are plain strings; no format check happens in this class.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String country;
    private String address;
    private String storeLink;
    /**
     * An empty SurveyBean serializes as {}, which is not the same as leaving survey null, where
     * default Gson settings drop the key.
     */
    private SurveyBean survey;
    /**
     * Sent as a nested object, and its field names become the keys of the text the server keeps.
     */
    private ContactIDBean contactID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    public SurveyBean getSurvey() {
        return survey;
    }

    public void setSurvey(SurveyBean survey) {
        this.survey = survey;
    }

    public ContactIDBean getContactID() {
        return contactID;
    }

    public void setContactID(ContactIDBean contactID) {
        this.contactID = contactID;
    }

    /**
     * Sent empty.
     */
    public static class SurveyBean {
    }

    /**
     * Messaging handles, kept by the server as the JSON text of CONTACT_ID.
     */
    public static class ContactIDBean {

        /**
         * Under default Gson naming each field name is its JSON key, so renaming any of these
         * seven changes what the server receives.
         */
        private String skype;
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
