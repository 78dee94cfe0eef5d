package com.velratro.tmc.utils;

public class ApplyUtil {
}
