package com.velratro.tmc.utils.behaviors;

/**
 * 类描述：Behavior动画逻辑
 */

public interface IBehaviorAnim {
    /**
     * The naming hind stands for hide and is used by all implementations.
     */
    void show();
    void hind();
}
