package com.velratro.tmc.train.interfaces;

/**
 * The home page as its presenter (PHome) holds it: the page that hosts the entries the presenter
 * opens.
 */
public interface ViewManager_home {
}
