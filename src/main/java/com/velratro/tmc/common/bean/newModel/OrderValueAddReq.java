package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * A value-added service (e.g. an extra bed) booked with a hotel order.
 */
public class OrderValueAddReq implements Serializable {
}
