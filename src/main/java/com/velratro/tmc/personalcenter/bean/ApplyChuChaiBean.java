/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.velratro.tmc.personalcenter.bean;

public class ApplyChuChaiBean {
}
