package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * The contact person of a hotel order.
 */
public class ContactReq implements Serializable {
}
