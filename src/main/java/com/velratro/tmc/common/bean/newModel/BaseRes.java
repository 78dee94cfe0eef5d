package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * Common base of the hotel booking models exchanged with the server (order requests, rate plan
 * answers).
 */
public class BaseRes implements Serializable {
}
