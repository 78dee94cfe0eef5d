/*
 * An empty data type; the only use shown is as the row type that CarProblemBeanViewBinder binds.
 */
package com.velratro.tmc.common.dialog;

public class CarProblemBean {
}
