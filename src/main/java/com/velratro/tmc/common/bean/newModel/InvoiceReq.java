package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/**
 * The invoice wanted with a hotel order.
 */
public class InvoiceReq implements Serializable {
}
