/*
 * Subclasses GstomperMainBase while adding and overriding nothing, so every behavior is inherited.
 */
package com.jalvilix.gstomperdemo;

public class GstomperMainPortrait extends GstomperMainBase {
}
