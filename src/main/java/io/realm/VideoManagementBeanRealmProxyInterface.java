/*
 * Declares Realm accessor pairs for a video record. Download state is held in downloadID (long),
 * downloadProgress (int) and isDownloaded (boolean), type is an int, and every other field,
 * including path, url and vid, is a String.
 */
package io.realm;

public interface VideoManagementBeanRealmProxyInterface {
    /**
     * downloadID is the only long field here.
     */
    public long realmGet$downloadID();
    /**
     * downloadProgress and isDownloaded are separate fields and neither is derived from the other,
     * so each is written through its own setter.
     */
    public int realmGet$downloadProgress();
    public String realmGet$id();
    public boolean realmGet$isDownloaded();
    public String realmGet$origin();
    public String realmGet$path();
    public String realmGet$productIntroduce();
    public String realmGet$productLink();
    public String realmGet$productName();
    public String realmGet$selectCategory();
    public String realmGet$title();
    public int realmGet$type();
    public String realmGet$url();
    public String realmGet$vid();
    public String realmGet$videoThumbnail();
    public void realmSet$downloadID(long value);
    public void realmSet$downloadProgress(int value);
    public void realmSet$id(String value);
    public void realmSet$isDownloaded(boolean value);
    public void realmSet$origin(String value);
    public void realmSet$path(String value);
    public void realmSet$productIntroduce(String value);
    public void realmSet$productLink(String value);
    public void realmSet$productName(String value);
    public void realmSet$selectCategory(String value);
    public void realmSet$title(String value);
    public void realmSet$type(int value);
    public void realmSet$url(String value);
    public void realmSet$vid(String value);
    public void realmSet$videoThumbnail(String value);
}
