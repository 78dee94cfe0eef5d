package com.velratro.tmc.common.component.nine_pic;

/**
 * The "add a picture" tile at the end of a managed picture grid.
 */
public class ImageLoadBeanAdd {
}
