package com.zalvaza.inapppurchases.google;

/**
 * Empty resource class.
 */
public final class R
{
    private R()
    {

    }
}
