package com.velratro.tmc.utils;

public class DialogUtil {
}
