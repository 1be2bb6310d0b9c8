// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): gives the platform of a name.
package cn.sharesdk.framework;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;

public final class ShareSDK {

    private ShareSDK() {
    }

    /** The platform with this name, or null for a platform this app does not have. */
    public static Platform getPlatform(String name) {
        if (Facebook.NAME.equals(name)) {
            return new Facebook();
        }
        if (Twitter.NAME.equals(name)) {
            return new Twitter();
        }
        return null;
    }
}
