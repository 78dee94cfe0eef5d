package com.velratro.tmc.contract;

import java.io.Serializable;

/**
 * Which banner set to load. The constant names are used as they stand, so renaming one changes
 * what callers pass and match on.
 */
public enum BannerType implements Serializable {
    index,
    air,
    hotel,
    train,
    interneed
}
