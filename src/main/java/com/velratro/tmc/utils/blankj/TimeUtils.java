package com.velratro.tmc.utils.blankj;

public class TimeUtils {
}
