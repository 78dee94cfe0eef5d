package com.velratro.tmc.utils;

public class TimeUtils {
}
