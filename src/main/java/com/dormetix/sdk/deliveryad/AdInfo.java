/*
 * Holder for one ad's image and link URLs, filled from the ad list JSON.
 */
package com.dormetix.sdk.deliveryad;

/**
 * One ad of the backend's list: the image it shows and the link a tap opens.
 */
public class AdInfo {
    public String imgUrl;
    public String linkUrl;
}
