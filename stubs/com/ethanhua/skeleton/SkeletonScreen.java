/*
 * Stand-in for Skeleton (com.ethanhua.skeleton, not served by any registry): a placeholder shown
 * over content until hide().
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
