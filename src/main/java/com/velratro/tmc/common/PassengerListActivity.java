package com.velratro.tmc.common;

/**
 * The passenger picker reached from a passenger card's "乘车人" button: the traveller picker of
 * PassengerListNewActivity, answering the same way.
 */
public class PassengerListActivity extends PassengerListNewActivity {
}
