package com.velratro.tmc.utils;

public class RegexUtils {
}
