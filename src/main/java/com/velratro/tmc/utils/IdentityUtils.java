package com.velratro.tmc.utils;

public class IdentityUtils {
}
