package com.cj.dropshipping.dataCore.bean.events;

/**
 * Posted sticky when forum onboarding finishes; result tells receivers what to do (e.g. RESULT_NEED_RE_LOGIN).
 */
public class ForumLoginAttentionEvent {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
