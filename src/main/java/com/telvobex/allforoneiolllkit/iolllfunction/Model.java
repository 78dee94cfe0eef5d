package com.telvobex.allforoneiolllkit.iolllfunction;

/**
 * Base of the data models; T is the model's own class.
 */
public class Model<T extends Model<T>> {
}
