/*
 * Carries no data; BlockItemViewBinder shows every instance with the same fixed layout.
 */
package com.velratro.tmc.debug;

public class BlockItem {

}
