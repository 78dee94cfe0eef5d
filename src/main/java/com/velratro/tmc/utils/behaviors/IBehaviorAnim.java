/*
 * Show and hide calls shared by the bottom animator and the scroll behavior.
 */
package com.velratro.tmc.utils.behaviors;

/**
 * 类描述：Behavior动画逻辑
 */

public interface IBehaviorAnim {
    void show();
    void hide();
}
