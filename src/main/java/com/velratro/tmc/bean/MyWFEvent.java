/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.velratro.tmc.bean;

public class MyWFEvent {
}
