package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * The credit card that guarantees a hotel order.
 */
public class CreditCardReq implements Serializable {
}
