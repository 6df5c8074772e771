/*
 * Value holder for two ints and two longs, set only by the four-argument constructor and read
 * through getters. There are no setters, so values never change after construction, and the no-arg
 * constructor leaves every field zero.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Sample {
    private int major;
    private int minor;
    private long createdAt;
    private long updatedAt;

    public Sample() {
    }

    public Sample(int major, int minor, long createdAt, long updatedAt) {
        this.major = major;
        this.minor = minor;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }
}
