/*
 * Carries one selected MusicSelectBean. The class has only the default constructor, so the bean is
 * null until setMusicSelectBean is called.
 */
package com.cj.dropshipping.dataCore.bean.events;

import com.cj.dropshipping.dataCore.bean.pojo.usual.MusicSelectBean;

public class MusicSelectEvent {
    private MusicSelectBean musicSelectBean;

    public MusicSelectBean getMusicSelectBean() {
        return musicSelectBean;
    }

    public void setMusicSelectBean(MusicSelectBean musicSelectBean) {
        this.musicSelectBean = musicSelectBean;
    }
}
