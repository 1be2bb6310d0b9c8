package com.cj.dropshipping.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Which language chat messages are translated into, chosen by the country of the phone's locale.
 */
public class LanguageUtil {

    private static Map<String, String> androidLanguageTranslateMap;

    /**
     * Country code (as Locale.getCountry() gives it) to translation language code.
     */
    public static Map<String, String> getAndroidLanguageTranslateMap() {
        if (androidLanguageTranslateMap == null) {
            Map<String, String> map = new HashMap<>();
            map.put("US", "en");
            map.put("GB", "en");
            map.put("AU", "en");
            map.put("CA", "en");
            map.put("CN", "zh_cn");
            map.put("TW", "zh_tw");
            map.put("HK", "zh_tw");
            map.put("TH", "th");
            map.put("JP", "ja");
            map.put("KR", "ko");
            map.put("FR", "fr");
            map.put("DE", "de");
            map.put("ES", "es");
            map.put("IT", "it");
            map.put("RU", "ru");
            map.put("PT", "pt");
            map.put("BR", "pt");
            map.put("VN", "vi");
            map.put("ID", "id");
            androidLanguageTranslateMap = map;
        }
        return androidLanguageTranslateMap;
    }
}
