/*
 * Abstract subclass of Task2 that adds no members of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AbstractJob extends Task2 {
}
