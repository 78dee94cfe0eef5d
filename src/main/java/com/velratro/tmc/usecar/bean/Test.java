/*
 * Declares an empty class with no fields or methods.
 */
package com.velratro.tmc.usecar.bean;

public class Test {
}
