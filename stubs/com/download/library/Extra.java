// Stand-in for the Downloader library (com.download.library.Extra): the settings of one download
// request, handed back with each callback.
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {

    String url;
    File file;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;
    int retry;
    long blockMaxTime = 10 * 60 * 1000L;
}
